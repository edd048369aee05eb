// Stand-in for the engine's JsonReader: parses
// JSON text (the level files and the JSON kept in preferences) into a JsonValue tree.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

/**
 * Parse errors come out as IllegalArgumentException in this stub, while libGDX's JsonReader throws
 * its SerializationException instead.
 */
public class JsonReader {
    private String text;
    private int position;

    /** Parses a JSON file, e.g. a level file among the assets. */
    public JsonValue parse(AndroidFileHandle file) {
        return parse(file.read());
    }

    public JsonValue parse(InputStream input) {
        try (Reader reader = new InputStreamReader(input, StandardCharsets.UTF_8)) {
            java.lang.StringBuilder buffer = new java.lang.StringBuilder();
            char[] chunk = new char[4096];
            for (int count; (count = reader.read(chunk)) != -1; ) {
                buffer.append(chunk, 0, count);
            }
            return parse(buffer.toString());
        } catch (IOException e) {
            throw new IllegalArgumentException("Error reading JSON input.", e);
        }
    }

    public JsonValue parse(String json) {
        text = json;
        position = 0;
        skipWhitespace();
        JsonValue root = readValue();
        skipWhitespace();
        if (position < text.length()) {
            throw error("Unexpected text after the JSON value");
        }
        return root;
    }

    private JsonValue readValue() {
        if (position >= text.length()) {
            throw error("Unexpected end of JSON");
        }
        char c = text.charAt(position);
        switch (c) {
            case '{':
                return readContainer(JsonValue.ValueType.object, '}');
            case '[':
                return readContainer(JsonValue.ValueType.array, ']');
            case '"':
                return new JsonValue(readString());
            case 't':
                expectWord("true");
                return new JsonValue(true);
            case 'f':
                expectWord("false");
                return new JsonValue(false);
            case 'n':
                expectWord("null");
                return new JsonValue((String) null);
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber();
                }
                throw error("Unexpected character '" + c + "'");
        }
    }

    private JsonValue readContainer(JsonValue.ValueType type, char close) {
        JsonValue container = new JsonValue(type);
        position++;
        skipWhitespace();
        if (peek() == close) {
            position++;
            return container;
        }
        while (true) {
            skipWhitespace();
            String name = null;
            if (type == JsonValue.ValueType.object) {
                // Object names must be quoted here; libGDX's JsonReader also accepts unquoted
                // names.
                if (peek() != '"') {
                    throw error("Expected a quoted name");
                }
                name = readString();
                skipWhitespace();
                expect(':');
                skipWhitespace();
            }
            JsonValue value = readValue();
            value.name = name;
            container.addChild(value);
            skipWhitespace();
            char c = peek();
            position++;
            if (c == close) {
                return container;
            }
            if (c != ',') {
                position--;
                throw error("Expected ',' or '" + close + "'");
            }
        }
    }

    private String readString() {
        position++;
        java.lang.StringBuilder buffer = new java.lang.StringBuilder();
        while (true) {
            if (position >= text.length()) {
                throw error("Unterminated string");
            }
            char c = text.charAt(position++);
            if (c == '"') {
                return buffer.toString();
            }
            if (c != '\\') {
                buffer.append(c);
                continue;
            }
            if (position >= text.length()) {
                throw error("Unterminated string");
            }
            char escape = text.charAt(position++);
            switch (escape) {
                case 'n':
                    buffer.append('\n');
                    break;
                case 't':
                    buffer.append('\t');
                    break;
                case 'r':
                    buffer.append('\r');
                    break;
                case 'b':
                    buffer.append('\b');
                    break;
                case 'f':
                    buffer.append('\f');
                    break;
                case 'u':
                    if (position + 4 > text.length()) {
                        throw error("Bad unicode escape");
                    }
                    buffer.append((char) Integer.parseInt(text.substring(position, position + 4), 16));
                    position += 4;
                    break;
                default:
                    buffer.append(escape);
            }
        }
    }

    private JsonValue readNumber() {
        int start = position;
        boolean decimal = false;
        while (position < text.length()) {
            char c = text.charAt(position);
            if (c == '.' || c == 'e' || c == 'E') {
                decimal = true;
            } else if (!(c == '-' || c == '+' || (c >= '0' && c <= '9'))) {
                break;
            }
            position++;
        }
        String number = text.substring(start, position);
        try {
            return decimal ? new JsonValue(Double.parseDouble(number)) : new JsonValue(Long.parseLong(number));
        } catch (NumberFormatException e) {
            position = start;
            throw error("Bad number '" + number + "'");
        }
    }

    private void expectWord(String word) {
        if (!text.startsWith(word, position)) {
            throw error("Expected " + word);
        }
        position += word.length();
    }

    private void expect(char c) {
        if (peek() != c) {
            throw error("Expected '" + c + "'");
        }
        position++;
    }

    private char peek() {
        if (position >= text.length()) {
            throw error("Unexpected end of JSON");
        }
        return text.charAt(position);
    }

    /**
     * Only whitespace is skipped, so a comment in the input is a parse error in this stub, unlike
     * libGDX's JsonReader, which skips comments.
     */
    private void skipWhitespace() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at offset " + position + " of JSON input.");
    }
}
