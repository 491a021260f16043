/*
 * Checks that the Android manifest and the shipped resources agree with the generated BuildConfig
 * and R classes. Source files are read by relative path, so the tests must run from the module
 * directory.
 */
package com.AlsaRel.WitchmaresLair;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ModuleTest {
  @Test
  public void manifestCarriesBuildConfigIdentity() throws Exception {
    assertTrue(Files.readString(Path.of("src/main/AndroidManifest.xml")).contains(
        "package=\"" + BuildConfig.APPLICATION_ID + "\" android:versionCode=\""
            + BuildConfig.VERSION_CODE + "\" android:versionName=\"" + BuildConfig.VERSION_NAME + "\""));
  }

  @Test
  public void everyResourceInRIsShipped() throws Exception {
    // Dots become underscores so that resource names written with dots match R field names, which
    // use underscores.
    String values = Files.readString(Path.of("src/main/res/values/values.xml")).replace('.', '_');
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        String name = type.getSimpleName() + "/" + field.getName();
        // A field passes if values.xml holds a match such as `string name="title"` for
        // string/title, or if res/string/title.png exists.
        assertTrue(name, values.matches("(?s).*\\b" + name.replace("/", "\"? name=\"") + "\".*")
            || new File("src/main/res/" + name + ".png").isFile());
      }
    }
  }
}
