/*
 * Holds a static list named imageClasses. At class initialisation it makes thirty p0.t calls, each
 * with a number, a second number and a name, in ascending order of the first number from 60 to
 * 1920.
 */
package app.image;

import androidx.work.p0;

import java.util.ArrayList;

public abstract class ImageClassCatalog {
    /**
     * Static initialisers run in textual order, so this list already exists when the static block
     * runs.
     */
    public static final ArrayList imageClasses = new ArrayList<>();

    static {
        p0.t(60, 0, "C103");
        p0.t(65, 0, "C120");
        p0.t(80, 0, "C100");
        p0.t(90, 0, "C109");
        p0.t(100, 0, "C104");
        p0.t(120, 0, "C105");
        p0.t(130, 0, "C118");
        p0.t(138, 0, "C101");
        p0.t(140, 0, "C106");
        p0.t(150, 0, "C111");
        p0.t(190, 0, "C115");
        p0.t(225, 0, "C112");
        p0.t(240, 0, "C108");
        p0.t(250, 0, "C119");
        p0.t(290, 0, "C113");
        p0.t(300, 0, "C102");
        p0.t(378, 0, "C128");
        p0.t(390, 0, "C110");
        p0.t(447, 0, "C107");
        p0.t(450, 0, "C114");
        p0.t(520, 0, "C121");
        p0.t(625, 0, "C116");
        p0.t(695, 0, "C129");
        p0.t(756, 0, "C127");
        p0.t(815, 0, "C122");
        p0.t(860, 0, "C117");
        // The second argument is 0 everywhere except for first arguments 915, 1280 and 1512, which
        // pass 450, 1000 and 1000.
        p0.t(915, 450, "C123");
        p0.t(1280, 1000, "C125");
        p0.t(1512, 1000, "C126");
        p0.t(1920, 0, "C124");
    }
}
