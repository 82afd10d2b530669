package com.dorveto;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScratchScreensTest extends AppTestBase {
    @Test
    public void everyScreenStarts() throws Exception {
        StringBuilder all = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new FileReader("src/main/AndroidManifest.xml"))) {
            for (String l; (l = r.readLine()) != null; ) all.append(l).append('\n');
        }
        Matcher m = Pattern.compile("activity android:name=\"([^\"]+)\"").matcher(all);
        StringBuilder failures = new StringBuilder();
        int n = 0;
        while (m.find()) {
            String name = m.group(1);
            if (name.startsWith(".")) name = "com.dorveto" + name;
            n++;
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
                Robolectric.buildActivity(c, intent).setup();
                settle();
                System.out.println("OK   " + name);
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                failures.append("FAIL ").append(name).append(": ").append(root).append("\n");
                StackTraceElement[] st = root.getStackTrace();
                for (int i = 0; i < Math.min(6, st.length); i++) failures.append("      at ").append(st[i]).append("\n");
            }
        }
        System.out.println("screens: " + n);
        System.out.println(failures);
    }
}
