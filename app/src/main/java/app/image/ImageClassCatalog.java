/*
 * Holds a static list named imageClasses. At class initialisation it makes thirty add calls, each
 * with a width, an up tolerance and a name, in ascending order of the width from 60 to 1920.
 */
package app.image;

import java.util.ArrayList;

public abstract class ImageClassCatalog {
    /**
     * Static initialisers run in textual order, so this list already exists when the static block
     * runs.
     */
    public static final ArrayList<ImageClassSpec> imageClasses = new ArrayList<>();

    static {
        add(60, 0, "C103");
        add(65, 0, "C120");
        add(80, 0, "C100");
        add(90, 0, "C109");
        add(100, 0, "C104");
        add(120, 0, "C105");
        add(130, 0, "C118");
        add(138, 0, "C101");
        add(140, 0, "C106");
        add(150, 0, "C111");
        add(190, 0, "C115");
        add(225, 0, "C112");
        add(240, 0, "C108");
        add(250, 0, "C119");
        add(290, 0, "C113");
        add(300, 0, "C102");
        add(378, 0, "C128");
        add(390, 0, "C110");
        add(447, 0, "C107");
        add(450, 0, "C114");
        add(520, 0, "C121");
        add(625, 0, "C116");
        add(695, 0, "C129");
        add(756, 0, "C127");
        add(815, 0, "C122");
        add(860, 0, "C117");
        // The second argument is 0 everywhere except for first arguments 915, 1280 and 1512, which
        // pass 450, 1000 and 1000.
        add(915, 450, "C123");
        add(1280, 1000, "C125");
        add(1512, 1000, "C126");
        add(1920, 0, "C124");
    }

    private static void add(int width, int upTolerance, String name) {
        imageClasses.add(new ImageClassSpec(width, name, upTolerance));
    }
}
