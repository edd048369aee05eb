package services;

import net.HttpConnection;

/** Makes the dictionary connection for a language (the launcher maps each language code to one). */
public interface ConnectionFactory {
    HttpConnection create(String language);
}
