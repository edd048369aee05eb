// Stand-in for the engine's TextureAtlas (obfuscated name E0.l_2), read from a libGDX-style
// .atlas text file: each page starts with its image file name (beside the .atlas file) and its
// settings (size, format, filter, repeat), followed by its regions, each a name line and indented
// key: value lines (xy, size, orig, offset, index, split, pad; or bounds and offsets). e(name)
// finds a region, h(name) all regions of that name, d(name) makes a nine-patch from one with splits.
package E0;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    /** TextureAtlas.AtlasRegion: a region of an atlas page with its name and packing data. */
    public static class b_2 extends m_2 {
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

        public b_2(D0.n_2 texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
            packedWidth = width;
            packedHeight = height;
            originalWidth = width;
            originalHeight = height;
        }
    }

    private static final String[] FILTERS = {"Nearest", "Linear", "MipMap", "MipMapNearestNearest",
            "MipMapLinearNearest", "MipMapNearestLinear", "MipMapLinearLinear"};

    private final Y0.a_2<b_2> regions = new Y0.a_2<>();

    /** TextureAtlas(packFile): reads the pack file and loads its page images. */
    public l_2(A0.f_2 packFile) {
        D0.n_2 page = null;
        b_2 region = null;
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
                    page = new D0.n_2(packFile.parent().child(line));
                    newPage = false;
                } else {
                    region = new b_2(page, 0, 0, 0, 0);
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
                    page.e(filter(names[0].trim()), filter(names[names.length - 1].trim()));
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

    private void finish(b_2 region, int[] bounds) {
        if (region == null) {
            return;
        }
        region.setRegion(bounds[0], bounds[1], bounds[2], bounds[3]);
        region.packedWidth = bounds[2];
        region.packedHeight = bounds[3];
        region.originalWidth = bounds[4] < 0 ? bounds[2] : bounds[4];
        region.originalHeight = bounds[5] < 0 ? bounds[3] : bounds[5];
        regions.b(region);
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
    public b_2 e(String name) {
        for (b_2 region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    /** findRegions(name): every region of that name, in index order. */
    public Y0.a_2<b_2> h(String name) {
        List<b_2> found = new ArrayList<>();
        for (b_2 region : regions) {
            if (region.name.equals(name)) {
                found.add(region);
            }
        }
        found.sort((first, second) -> Integer.compare(first.index, second.index));
        Y0.a_2<b_2> result = new Y0.a_2<>();
        for (b_2 region : found) {
            result.b(region);
        }
        return result;
    }

    /** createPatch(name): a nine-patch from the region's splits, or null if there is no region. */
    public e_2 d(String name) {
        b_2 region = e(name);
        if (region == null) {
            return null;
        }
        if (region.splits == null || region.splits.length < 4) {
            throw new IllegalArgumentException("Region does not have ninepatch splits: " + name);
        }
        int[] splits = region.splits;
        return new e_2(region, splits[0], splits[1], splits[2], splits[3]);
    }
}
