/*
 * Checks that picking a theme stores its number in "MyPrefs1", that screens built afterwards take
 * its colours, and that back on the picker starts the launcher. Colours are read from
 * ColorDrawable backgrounds, and drawables are compared by constant state, so the same resource
 * loaded twice counts as equal.
 */
package nordemex.affirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** trainer_main opened now shows the stored theme's ad panel colour and background. */
    private static void assertCategoryScreenTakes(int colourId, int backgroundId) {
        // Always opens category "0"; only the theme stored beforehand differs between callers.
        trainer_main category = TrainerMainTest.open("0");
        assertEquals(category.getColor(colourId), colour(category.findViewById(R.id.addlayout)));
        assertSame(category.getDrawable(backgroundId).getConstantState(),
                category.findViewById(R.id.layout_background).getBackground().getConstantState());
    }

    @Test
    public void aChosenThemeIsStoredAndColoursTheScreensOpenedAfterIt() {
        theme picker = Robolectric.buildActivity(theme.class).setup().get();
        AppHost.withText(picker, "Orange").performClick();
        assertTrue(picker.isFinishing());
        // Orange is stored as the string "5", the form that initContext parses.
        assertEquals("5", picker.getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).getString("themenumber", null));

        Album_main albums = Robolectric.buildActivity(Album_main.class).setup().get();
        assertEquals(albums.getColor(R.color.theme5), colour(albums.findViewById(R.id.toolbar)));
        // Theme 5 gives the category screen a black ad panel and the back4 background; the default
        // theme gives colorPrimary and back10 instead.
        assertCategoryScreenTakes(R.color.black, R.drawable.back4);
    }

    @Test
    public void theFirstThemeGivesTheCategoryScreenItsPrimaryColour() {
        assertCategoryScreenTakes(R.color.colorPrimary, R.drawable.back10);
    }

    @Test
    public void backFromThemesStartsTheLauncher() {
        theme picker = Robolectric.buildActivity(theme.class).setup().get();
        picker.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }
}
