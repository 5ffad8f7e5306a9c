/*
 * The stand-in OCR's reading: text written in plain 5x7 dot-matrix capitals and digits (dark on
 * light, one blank dot column between letters) is read back from an uploaded image, line by line,
 * by sampling each letter cell and taking the nearest glyph. Transparent pixels count as light.
 */
package standin.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class DotFont {
    private static final Map<Character, List<String>> GLYPHS = new LinkedHashMap<>();

    static {
        String[] rows = {
            " .###. ####. .###. ####. ##### ##### .###. #...# .###. ..### #...# #.... #...# #...# .###. ####. .###. ####. .#### ##### #...# #...# #...# #...# #...# #####",
            " #...# #...# #...# #...# #.... #.... #.... #...# ..#.. ...#. #..#. #.... ##.## ##..# #...# #...# #...# #...# #.... ..#.. #...# #...# #...# #...# #...# ....#",
            " #...# #...# #.... #...# #.... #.... #.... #...# ..#.. ...#. #.#.. #.... #.#.# #.#.# #...# #...# #...# #...# #.... ..#.. #...# #...# #...# .#.#. .#.#. ...#.",
            " ##### ####. #.... #...# ####. ####. #.### ##### ..#.. ...#. ##... #.... #...# #..## #...# ####. #...# ####. .###. ..#.. #...# #...# #.#.# ..#.. ..#.. ..#..",
            " #...# #...# #.... #...# #.... #.... #...# #...# ..#.. ...#. #.#.. #.... #...# #...# #...# #.... #.#.# #.#.. ....# ..#.. #...# #...# #.#.# .#.#. ..#.. .#...",
            " #...# #...# #...# #...# #.... #.... #...# #...# ..#.. #..#. #..#. #.... #...# #...# #...# #.... #..#. #..#. ....# ..#.. #...# .#.#. ##.## #...# ..#.. #....",
            " #...# ####. .###. ####. ##### #.... .###. #...# .###. .##.. #...# ##### #...# #...# .###. #.... .##.# #...# ####. ..#.. .###. ..#.. #...# #...# ..#.. #####",
        };
        String[] digits = {
            ".###. ..#.. .###. .###. ...#. ##### .###. ##### .###. .###.",
            "#...# .##.. #...# #...# ..##. #.... #.... ....# #...# #...#",
            "#..## ..#.. ....# ....# .#.#. ####. #.... ...#. #...# #...#",
            "#.#.# ..#.. ...#. ..##. #..#. ....# ####. ..#.. .###. .####",
            "##..# ..#.. ..#.. ....# ##### ....# #...# .#... #...# ....#",
            "#...# ..#.. .#... #...# ...#. #...# #...# .#... #...# ...#.",
            ".###. .###. ##### .###. ...#. .###. .###. .#... .###. .##..",
        };
        for (int i = 0; i < 26; i++) add((char) ('A' + i), rows, i, 1);
        for (int i = 0; i < 10; i++) add((char) ('0' + i), digits, i, 0);
    }

    private static void add(char c, String[] rows, int index, int offset) {
        String[] glyph = new String[7];
        for (int r = 0; r < 7; r++) glyph[r] = rows[r].substring(offset + index * 6, offset + index * 6 + 5).replace('.', ' ').replace('#', '#');
        GLYPHS.put(c, Arrays.asList(glyph));
    }

    private DotFont() {
    }

    /** The 7 rows of 5 dots ('#' set, ' ' clear) that write c; a space for a character it lacks. */
    public static List<String> glyph(char c) {
        return GLYPHS.getOrDefault(Character.toUpperCase(c), Arrays.asList("     ", "     ", "     ", "     ", "     ", "     ", "     "));
    }

    /** The text written in the image, lines joined by newlines; null when the bytes are no image. */
    static String read(byte[] bytes) {
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
        if (image == null) return null;
        int w = image.getWidth(), h = image.getHeight();
        boolean[][] dark = new boolean[h][w];
        boolean[] rowInk = new boolean[h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = image.getRGB(x, y);
                int light = (((argb >> 16) & 255) + ((argb >> 8) & 255) + (argb & 255)) / 3;
                dark[y][x] = (argb >>> 24) >= 128 && light < 128;
                rowInk[y] |= dark[y][x];
            }
        }
        StringBuilder text = new StringBuilder();
        for (int top = 0; top < h; top++) {
            if (!rowInk[top]) continue;
            int bottom = top;
            while (bottom + 1 < h && rowInk[bottom + 1]) bottom++;
            double dot = (bottom - top + 1) / 7.0;
            int left = w, right = -1;
            for (int y = top; y <= bottom; y++) for (int x = 0; x < w; x++) if (dark[y][x]) { left = Math.min(left, x); right = Math.max(right, x); }
            StringBuilder line = new StringBuilder();
            for (double cell = left; cell <= right; cell += 6 * dot) {
                char best = ' ';
                int bestMiss = Integer.MAX_VALUE, ink = 0;
                for (Map.Entry<Character, List<String>> g : GLYPHS.entrySet()) {
                    int miss = 0;
                    for (int r = 0; r < 7; r++) for (int k = 0; k < 5; k++) {
                        int x = (int) (cell + (k + 0.5) * dot), y = (int) (top + (r + 0.5) * dot);
                        boolean set = x < w && y < h && dark[y][x];
                        if (g.getKey() == 'A' && set) ink++;
                        if (set != (g.getValue().get(r).charAt(k) == '#')) miss++;
                    }
                    if (miss < bestMiss) { bestMiss = miss; best = g.getKey(); }
                }
                line.append(ink == 0 ? ' ' : best);
            }
            if (text.length() > 0) text.append('\n');
            text.append(line.toString().trim());
            top = bottom;
        }
        return text.length() == 0 ? null : text.toString();
    }
}
