/*
 * Checks that every resource constant the app code uses has the same value the resource table
 * assigns. It searches each .java file under src/main/java for references such as ViewIds.name and
 * resolves the name with Resources.getIdentifier in the matching resource type. It then checks
 * that the constant's value, read by reflection, equals that id and maps back to the same entry
 * name. Names with no resource of that type are skipped.
 */
package pl.melrito.railsmobile.coreprovider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each number that code takes from an *Ids class names the same resource in res/. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    /**
     * Pairs each holder class's simple name with its resource type. The pattern below must list
     * the same class names, or typeOf throws for a match it cannot map.
     */
    private static final String[][] TYPES = {
            {"ViewIds", "id"}, {"StringResourceIds", "string"}, {"DrawableIds", "drawable"}, {"IconIds", "mipmap"},
            {"MenuIds", "menu"}, {"ArrayResources", "array"}, {"ColorResources", "color"}};

    @Test
    public void usedNamesResolveByTheirPinnedNumbers() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Group 1 is the holder class and group 2 the field name. The leading \b stops a longer
        // identifier ending in, say, ViewIds from matching.
        Pattern use = Pattern.compile("\\b(ViewIds|StringResourceIds|DrawableIds|IconIds|MenuIds|ArrayResources|ColorResources)\\.(\\w+)");
        // The path is relative to the test run's working directory. try-with-resources closes the
        // directory walk.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".java"))::iterator) {
                Matcher m = use.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (m.find()) {
                    String type = typeOf(m.group(1));
                    int defined = res.getIdentifier(m.group(2), type, pkg);
                    // getIdentifier returns 0 when no resource of that type and name exists, so
                    // such names are passed over rather than failed.
                    if (defined == 0) {
                        continue;
                    }
                    // The holder classes are looked up in this package. getInt(null) works because
                    // the fields are static.
                    int pinned = Class.forName("pl.melrito.railsmobile.coreprovider." + m.group(1))
                            .getField(m.group(2)).getInt(null);
                    assertEquals(file + ": " + type + "/" + m.group(2), defined, pinned);
                    assertEquals(m.group(2), res.getResourceEntryName(pinned));
                }
            }
        }
    }

    private static String typeOf(String owner) {
        for (String[] type : TYPES) {
            if (type[0].equals(owner)) {
                return type[1];
            }
        }
        throw new IllegalArgumentException(owner);
    }
}
