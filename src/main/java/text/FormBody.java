package text;

/** The body of a form post, built by appending its fields in order ("s=word", "&o1=1", ...). */
public final class FormBody {
    private final StringBuilder text = new StringBuilder();

    public FormBody append(String part) {
        text.append(part);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
