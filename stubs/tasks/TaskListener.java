// Stand-in for Play services' Tasks failure listener.
package tasks;

public interface TaskListener {
    void onFailure(Exception exception);
}
