// Stand-in for the engine's Gdx static holder (obfuscated name L2.C_2): a is the application,
// b the graphics (screen size, density, frame time), e the files. The host activity sets them
// before it creates the game.
package L2;

public final class C_2 {
    public static A0.AndroidApplication a;
    public static A0.n_2 b;
    public static v0.b_2 e;

    private C_2() {
    }
}
