package renvonex.bio.ege;

/**
 * The third brief-theory chapter: Theokrat_2's screen, billing and premium dialog with its own
 * sections.
 */
public class Theokrat_3 extends Theokrat_2 {

    {
        sections = new String[] {"Растения", "Грибы"};
        contents = new String[] {
                "<b>Растения</b><br>Раздел о растениях.",
                "<b>Грибы</b><br>Раздел о грибах."
        };
    }
}
