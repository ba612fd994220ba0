/*
 * Finds a native library inside the app's installed APKs, lists which ABI folders hold it, and
 * gathers stored crash files for upload. f yields the base APK path plus any split paths, and both
 * c and d walk that list. c hands back an open ZipFile with its matching entry, while d closes
 * every archive it opens through a. The instance field b only affects the scale factor that g
 * returns.
 */
package io.github.inflationx.viewpump;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.internal.auth.n_2;
import com.google.android.gms.internal.measurement.a1_2;

import app.receivers.H_2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt;

import n.I0;

import org.json.JSONArray;

import retrofit2.v_2;

import app.helpers2.F0_2;
import app.helpers2.K0_2;
import app.helpers2.M0_2;

public final class i_2 implements Cd.a_2, F0_2 {

    /**
     * Set by the constructor. In g, 9 selects the 0.996264 numerator and any other value selects
     * 1.0.
     */
    public final int b;

    public i_2(int kind) {
        this.b = kind;
    }

    /**
     * Closes quietly: null is skipped and an IOException from close is swallowed, so it can run in
     * finally blocks.
     */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    // Opens each APK (up to five attempts) and looks for lib/<abi>/<library> in it.
    public static v_2 c(Context context, String[] abis, String libraryName, I0 logger) {
        for (String apkPath : f(context)) {
            ZipFile zipFile = null;
            // If all five opens fail, zipFile stays null and this APK is skipped.
            for (int attempt = 0; attempt < 5; attempt++) {
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                } catch (IOException e) {
                    continue;
                }
                break;
            }
            if (zipFile != null) {
                for (int attempt = 0; attempt < 5; attempt++) {
                    for (String abi : abis) {
                        char separatorChar = File.separatorChar;
                        String entryPath = "lib" + separatorChar + abi + separatorChar + libraryName;
                        I0.j("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        // On a hit the ZipFile stays open and goes into the returned v_2 with its
                        // entry, so the caller must close it. The first ABI in array order that
                        // matches wins.
                        if (entry != null) {
                            v_2 found = new v_2(21);
                            found.c = zipFile;
                            found.d = entry;
                            return found;
                        }
                    }
                }
                // No ABI matched in this APK, so it is closed before the next path is tried.
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    public static String[] d(Context context, String libraryName) {
        // Matches entries shaped lib/<dir>/<libraryName> and captures <dir>. The character class
        // excludes the separator, so nested folders never match. Example: lib/arm64-v8a/libx.so
        // with libraryName libx.so yields arm64-v8a.
        Pattern pattern = Pattern.compile(String.format("lib%s([^\\%s]*)%s%s", new Object[]{Character.valueOf(File.separatorChar), Character.valueOf(File.separatorChar), Character.valueOf(File.separatorChar), libraryName}));
        HashSet hashSet = new HashSet();
        for (String apkPath : f(context)) {
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(new File(apkPath), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    Matcher matcher = pattern.matcher(name);
                    if (matcher.matches()) {
                        // The set drops an ABI that appears in more than one APK.
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException e) {
            } finally {
                a(zipFile);
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    // Sends at most five valid, sorted crash reports.
    public static void e() {
        if (!H_2.B()) {
            File reportDir = a1_2.u();
            File[] reportFiles;
            // A missing directory and a null from listFiles both give an empty array, so the rest
            // runs on zero files.
            if (reportDir == null) {
                reportFiles = new File[0];
            } else {
                reportFiles = reportDir.listFiles(new Z8.h_2(6));
                if (reportFiles == null) {
                    reportFiles = new File[0];
                }
            }
            List list = new ArrayList<>(reportFiles.length);
            for (File reportFile : reportFiles) {
                list.add(n_2.S(reportFile));
            }
            ArrayList validReports = new ArrayList<>();
            for (Object report : list) {
                if (((h6.c_2) report).a()) {
                    validReports.add(report);
                }
            }
            // The list is sorted before it is cut, so comparator N0.f_2(13) decides which reports
            // are sent.
            List sorted = CollectionsKt.U(validReports, new N0.f_2(13));
            JSONArray jSONArray = new JSONArray();
            kc.h_2 it = kc.k_2.i(0, Math.min(sorted.size(), 5)).iterator();
            while (it.d) {
                jSONArray.put(sorted.get(it.a()));
            }
            // The i6.b_2 callback receives the whole sorted list, not just the slice put into the
            // JSON array.
            a1_2.F("crash_reports", jSONArray, new i6.b_2(1, sorted));
        }
    }

    /**
     * The base APK path comes first, then the split paths in their given order; for example, two
     * splits give three paths.
     */
    public static String[] f(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] paths = new String[(splitSourceDirs.length + 1)];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
        return paths;
    }

    @Override
    public Map i() {
        return null;
    }

    @Override
    public float g(K0_2 k0_2) {
        // Example: with k0_2.d.f = 2 this returns 0.5, or 0.498132 when b is 9. A zero divisor
        // gives Infinity under float division.
        if (this.b != 9) {
            HashMap hashMap = M0_2.d;
            return 1.0f / k0_2.d.f;
        }
        HashMap hashMap2 = M0_2.d;
        return 0.996264f / k0_2.d.f;
    }

    @Override
    public void b(Map map) {
    }

    @Override
    public void clear() {
    }
}
