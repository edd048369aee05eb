// Stand-in for the engine's TextureAtlas, read from a libGDX-style
// .atlas text file: each page starts with its image file name (beside the .atlas file) and its
// settings (size, format, filter, repeat), followed by its regions, each a name line and indented
// key: value lines (xy, size, orig, offset, index, split, pad; or bounds and offsets). findRegion(name)
// finds a region, findRegions(name) all regions of that name, createPatch(name) makes a nine-patch from one with splits.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.backends.android.AndroidFileHandle;

public class TextureAtlas {
    /** TextureAtlas.AtlasRegion: a region of an atlas page with its name and packing data. */
    public static class AtlasRegion extends TextureRegion {
        public String name;
        public int index = -1;
        public float offsetX;
        public float offsetY;
        public int packedWidth;
        public int packedHeight;
        public int originalWidth;
        public int originalHeight;
        /** Nine-patch splits: left, right, top, bottom (null when the region has none). */
        public int[] splits;
        /** Nine-patch padding: left, right, top, bottom (null when the region has none). */
        public int[] pads;

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            packedWidth = width;
            packedHeight = height;
            originalWidth = width;
            originalHeight = height;
        }
    }

    private static final String[] FILTERS = {"Nearest", "Linear", "MipMap", "MipMapNearestNearest",
            "MipMapLinearNearest", "MipMapNearestLinear", "MipMapLinearLinear"};

    private final Array<AtlasRegion> regions = new Array<>();

    /** TextureAtlas(packFile): reads the pack file and loads its page images. */
    public TextureAtlas(AndroidFileHandle packFile) {
        Texture page = null;
        AtlasRegion region = null;
        int[] bounds = null;
        boolean newPage = true;
        for (String rawLine : packFile.readString().split("\r?\n")) {
            String line = rawLine.trim();
            if (line.isEmpty()) {
                finish(region, bounds);
                region = null;
                bounds = null;
                newPage = true;
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                finish(region, bounds);
                region = null;
                bounds = null;
                if (newPage) {
                    page = new Texture(packFile.parent().child(line));
                    newPage = false;
                } else {
                    region = new AtlasRegion(page, 0, 0, 0, 0);
                    region.name = line;
                    bounds = new int[] {0, 0, 0, 0, -1, -1};
                }
                continue;
            }
            newPage = false;
            String key = line.substring(0, colon).trim();
            int[] values = numbers(line.substring(colon + 1));
            if (region == null) {
                if (key.equals("filter") && page != null) {
                    String[] names = line.substring(colon + 1).split(",");
                    page.setFilter(filter(names[0].trim()), filter(names[names.length - 1].trim()));
                }
                continue;
            }
            switch (key) {
                case "xy":
                    bounds[0] = values[0];
                    bounds[1] = values[1];
                    break;
                case "size":
                    bounds[2] = values[0];
                    bounds[3] = values[1];
                    break;
                case "bounds":
                    System.arraycopy(values, 0, bounds, 0, 4);
                    break;
                case "orig":
                    bounds[4] = values[0];
                    bounds[5] = values[1];
                    break;
                case "offset":
                    region.offsetX = values[0];
                    region.offsetY = values[1];
                    break;
                case "offsets":
                    region.offsetX = values[0];
                    region.offsetY = values[1];
                    bounds[4] = values[2];
                    bounds[5] = values[3];
                    break;
                case "index":
                    region.index = values[0];
                    break;
                case "split":
                    region.splits = values;
                    break;
                case "pad":
                    region.pads = values;
                    break;
                default:
                    break;
            }
        }
        finish(region, bounds);
    }

    private void finish(AtlasRegion region, int[] bounds) {
        if (region == null) {
            return;
        }
        region.setRegion(bounds[0], bounds[1], bounds[2], bounds[3]);
        region.packedWidth = bounds[2];
        region.packedHeight = bounds[3];
        region.originalWidth = bounds[4] < 0 ? bounds[2] : bounds[4];
        region.originalHeight = bounds[5] < 0 ? bounds[3] : bounds[5];
        regions.add(region);
    }

    private static int filter(String name) {
        for (int i = 0; i < FILTERS.length; i++) {
            if (FILTERS[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("Unknown texture filter: " + name);
    }

    private static int[] numbers(String text) {
        String[] parts = text.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            values[i] = part.matches("-?\\d+") ? Integer.parseInt(part) : 0;
        }
        return values;
    }

    /** findRegion(name): the first region of that name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    /** findRegions(name): every region of that name, in index order. */
    public Array<AtlasRegion> findRegions(String name) {
        List<AtlasRegion> found = new ArrayList<>();
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                found.add(region);
            }
        }
        found.sort((first, second) -> Integer.compare(first.index, second.index));
        Array<AtlasRegion> result = new Array<>();
        for (AtlasRegion region : found) {
            result.add(region);
        }
        return result;
    }

    /** createPatch(name): a nine-patch from the region's splits, or null if there is no region. */
    public NinePatch createPatch(String name) {
        AtlasRegion region = findRegion(name);
        if (region == null) {
            return null;
        }
        if (region.splits == null || region.splits.length < 4) {
            throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
        }
        int[] splits = region.splits;
        return new NinePatch(region, splits[0], splits[1], splits[2], splits[3]);
    }
}
