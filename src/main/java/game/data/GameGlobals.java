package game.data;

import game.level.BoardGrid;
import game.level.Direction;
import game.level.Progress;
import game.level.Word;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidPreferences;

/**
 * The game's shared state: the loaded dictionary, the level being played, and the saved progress
 * in the engine's preferences (Gdx.app.getPreferences()). Lists and maps are kept there as JSON text.
 */
public final class GameGlobals {
    private static final String TILE_STATE = "KEY_TILE_STATE_MOON_WORD_CONNECT";
    private static final String SAVED_SOLVED_WORDS = "KEY_SAVED_SOLVED_WORDS_MOON_WORD_CONNECT";
    private static final String ROCKET_WORDS = "KEY_ROCKET_WORDS_MOON_WORD_CONNECT";

    /** The asset manager of the game, set when the loading screen starts. */
    public static assets.Assets assetKeys;
    public static final JsonReader jsonReader = new JsonReader();
    /** The dictionary of the selected language: word id to word (words.txt). */
    public static final HashMap<Integer, String> words = new HashMap<>();
    /** Words never accepted as bonus words (vulgar.txt). */
    public static HashSet<String> vulgarWords = new HashSet<>();
    /** The bonus words found so far, as the bonus-words screen lists them. */
    public static final Array<String> extraWords = new Array<>();

    /** The level being played and its grid and word lists, reused from level to level. */
    public static BoardGrid grid;
    public static Progress progress;
    public static final Array<Word> acrossList = new Array<>();
    public static final Array<Word> downList = new Array<>();

    private GameGlobals() {
    }

    /**
     * The preference key under which a value of the selected language's game is kept: name plus
     * the stored language code, so that each language keeps its own levels and progress.
     */
    public static String key(String name) {
        return name + "_" + Gdx.app.getPreferences().sharedPrefs.getString("KEY_SELECTED_LANGUAGE_MOON_WORD_CONNECT", null);
    }

    public static boolean isMuted() {
        return Gdx.app.getPreferences().sharedPrefs.getBoolean("KEY_MUTED_MOON_WORD_CONNECT", false);
    }

    /** The music-off setting (the menu's music switch) is on. */
    public static boolean isMusicMuted() {
        return Gdx.app.getPreferences().sharedPrefs.getBoolean("MUSIC_MUTED_MOON_WORD_CONNECT", false);
    }

    /** The 0-based index of the level to play: the number of levels completed. */
    public static int levelIndex() {
        return getInt(key("KEY_LAST_INCOMPLETE_LEVEL_MOON_WORD_CONNECT"));
    }

    /** Remembers how far the tutorials have got. */
    public static void saveTutorialStep(int step) {
        putInt("KEY_TUTORIAL_STEP_MOON_WORD_CONNECT", step);
    }

    /** The current combo (words found in a row), restored when the level is opened again. */
    public static void saveCombo(int combo) {
        putInt(key("KEY_COMBO_COUNT_MOON_WORD_CONNECT"), combo);
    }

    /**
     * Keeps the combo reward collected in this level (0 resets it) as what it holds beyond the
     * level's base, since the level setup adds the base back when the level is opened again.
     */
    public static void saveComboReward(int reward) {
        putInt(key("KEY_COMBO_REWARD_MOON_WORD_CONNECT"), reward == 0 ? 0 : reward - comboBase(progress.level));
    }

    /** The combo reward a level starts from, by level index, as the level setup adds it. */
    private static int comboBase(int level) {
        int[] from = {50, 100, 200, 300, 400, 500, 1000, 2000, 5000, 7000, 8000, 9000, 10000, 20000};
        int[] base = {20, 25, 30, 35, 40, 50, 60, 80, 200, 300, 350, 400, 500, 700, 0};
        int index = 0;
        while (index < from.length && level >= from[index]) {
            index++;
        }
        return base[index];
    }

    /** The moves left before the bomb explodes. */
    public static void saveBombMoves(int moves) {
        putInt(key("KEY_NUMBER_OF_BOMB_MOVES_MOON_WORD_CONNECT"), moves);
    }

    public static int getExtraWordCount() {
        return getInt(key("KEY_EXTRA_WORD_COUNT_MOON_WORD_CONNECT"));
    }

    /** Writes every pending preference change to storage before going on. */
    public static void save() {
        Gdx.app.getPreferences().sharedPrefs.edit().commit();
    }

    /** Drops the cached level, so that the next game screen reads its level afresh. */
    public static void setup() {
        grid = null;
        progress = null;
        acrossList.clear();
        downList.clear();
    }

    /** The JSON list or map kept under key; an empty list when none is kept. */
    public static JsonValue load(String key) {
        return jsonReader.parse(Gdx.app.getPreferences().sharedPrefs.getString(key, "[]"));
    }

    public static void save(JsonValue json, String key) {
        AndroidPreferences prefs = Gdx.app.getPreferences();
        prefs.edit();
        prefs.editor.putString(key, json.toJson());
        prefs.flush();
    }

    /** The saved cell states, keyed by column << 8 | row. */
    public static HashMap<Integer, Integer> getTileStates() {
        HashMap<Integer, Integer> states = new HashMap<>();
        for (JsonValue entry : load(key(TILE_STATE))) {
            states.put(Integer.valueOf(entry.name), entry.asInt());
        }
        return states;
    }

    /** The cell states as a JSON map, as getTileStates reads it back. */
    public static JsonValue toJson(Map<Integer, Integer> states) {
        JsonValue json = new JsonValue(JsonValue.ValueType.object);
        for (Map.Entry<Integer, Integer> entry : states.entrySet()) {
            json.addChild(String.valueOf(entry.getKey()), new JsonValue(entry.getValue()));
        }
        return json;
    }

    public static void setCellState(int column, int row, int state) {
        HashMap<Integer, Integer> states = getTileStates();
        states.put(column << 8 | row, state);
        save(toJson(states), key(TILE_STATE));
    }

    /** The ids of the words of this level solved so far. */
    public static HashSet<Integer> foundWordIds() {
        return readIds(key(SAVED_SOLVED_WORDS));
    }

    /** The ids of the words of this level that a rocket has been sent along. */
    public static HashSet<Integer> getRocketWords() {
        return readIds(key(ROCKET_WORDS));
    }

    /** Adds the ids of the solved words among items (Words, nulls allowed) to the saved list. */
    public static void saveFoundWords(Object[] items) {
        String key = key(SAVED_SOLVED_WORDS);
        JsonValue ids = load(key);
        for (Object item : items) {
            if (item instanceof Word && ((Word) item).solved) {
                ids.addChild(new JsonValue(((Word) item).id));
            }
        }
        save(ids, key);
    }

    /**
     * Adds to list one Word per entry of a level file's "a" or "d" list. An entry is the text
     * "column,row,id,WORD": the cell of the first letter, the word's id and the word. Words whose
     * id is among solvedIds or rocketIds come back solved or rocketed.
     */
    public static void buildWords(Array<Word> list, JsonValue entries, Direction direction,
                                  HashSet<Integer> solvedIds, HashSet<Integer> rocketIds) {
        for (JsonValue entry : entries) {
            String[] parts = entry.asString().split(",");
            Word word = new Word();
            word.column = Integer.parseInt(parts[0]);
            word.row = Integer.parseInt(parts[1]);
            word.id = Integer.parseInt(parts[2]);
            word.text = parts[3];
            word.direction = direction;
            word.solved = solvedIds.contains(word.id);
            word.rocket = rocketIds.contains(word.id);
            list.add(word);
        }
    }

    private static HashSet<Integer> readIds(String key) {
        HashSet<Integer> ids = new HashSet<>();
        for (JsonValue id : load(key)) {
            ids.add(id.asInt());
        }
        return ids;
    }

    private static int getInt(String key) {
        return Gdx.app.getPreferences().sharedPrefs.getInt(key, 0);
    }

    private static void putInt(String key, int value) {
        AndroidPreferences prefs = Gdx.app.getPreferences();
        prefs.putInteger(key, value);
        prefs.flush();
    }
}
