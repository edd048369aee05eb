package game;

import net.HttpConnection;
import services.ConnectionFactory;

/** The English dictionary provider: word look-ups go to the WordNet search form. */
public final class EnglishMessages implements ConnectionFactory {
    @Override
    public HttpConnection create(String language) {
        return new HttpConnection();
    }
}
