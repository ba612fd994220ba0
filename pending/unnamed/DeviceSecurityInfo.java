package unnamed;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.mitevel.falcon.PayloadWrapper;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import arith.ArithmeticHelper;
import bits.BitMixer;
import common.AppUtils;
import factory.ContextWrapperFactory;
import media.ProviderHolder;
import mixing.IndexMixer;
import words.WordMixer;

public final class DeviceSecurityInfo {
    public final String securityPatch;
    public final String firstProperty;
    public final String secondProperty;
    public final String thirdProperty;
    public final String fileFlag;
    public final String systemPropertyFlag;
    public final String systemPropertyFlagTwo;
    public final String globalSettingFirst;
    public final String globalSettingSecond;
    public final String globalSettingThird;
    public final boolean packageInstalled;
    public final boolean googlePlayServicesAvailable;
    public final ProviderHolder contextHolder;
    public final retrofit2.v_2 apiHelper;
    public final PayloadWrapper keyguardHelper;

    static {
        byte[] initBytes = {};
        decodeString(initBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        new String(initBytes, charset).intern();
    }

    public DeviceSecurityInfo(android.content.Context context) {
        int apiLevel = Build.VERSION.SDK_INT;
        boolean permissionGranted = false;
        if (apiLevel >= 28) {
            byte[] permissionBytes = {};
            decodeString(permissionBytes, new byte[]{});
            permissionGranted = context.checkSelfPermission(new String(permissionBytes, StandardCharsets.UTF_8).intern()) == PackageManager.PERMISSION_GRANTED;
        }
        if (!permissionGranted) {
            // Falls back to a second permission when the first one is unavailable or not granted
            byte[] fallbackPermissionBytes = {};
            decodeString(fallbackPermissionBytes, new byte[]{});
            permissionGranted = context.checkSelfPermission(new String(fallbackPermissionBytes, StandardCharsets.UTF_8).intern()) == PackageManager.PERMISSION_GRANTED;
        }
        if (permissionGranted) {
            contextHolder = new ProviderHolder(new ContextWrapperFactory(context, 3));
        } else {
            contextHolder = null;
        }
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        keyguardHelper = keyguardManager != null ? new PayloadWrapper(keyguardManager) : null;
        apiHelper = new retrofit2.v_2(context, 27);
        int firstSetting = -1;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            byte[] settingKeyBytes = {};
            decodeString(settingKeyBytes, new byte[]{});
            firstSetting = Settings.Global.getInt(contentResolver, new String(settingKeyBytes, StandardCharsets.UTF_8).intern(), -1);
        } catch (Exception ignored) {
        }
        String firstSettingValue;
        switch (firstSetting) {
            case 0 -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                firstSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
            case 1 -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                firstSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
            default -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                firstSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
        }
        globalSettingFirst = firstSettingValue.intern();
        googlePlayServicesAvailable = GoogleApiAvailability.d.isGooglePlayServicesAvailable(context, com.google.android.gms.common.a_2.a) == com.google.android.gms.common.ConnectionResult.SUCCESS;
        boolean packageFound;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                byte[] packageNameBytes = {};
                decodeString(packageNameBytes, new byte[]{});
                String targetPackageName = new String(packageNameBytes, StandardCharsets.UTF_8).intern();
                packageFound = packageManager.getPackageInfo(targetPackageName, PackageManager.GET_META_DATA) != null;
            } else {
                packageFound = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            packageFound = false;
        }
        packageInstalled = packageFound;
        int secondSetting = -1;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            byte[] settingKeyBytes = {};
            decodeString(settingKeyBytes, new byte[]{});
            secondSetting = Settings.Global.getInt(contentResolver, new String(settingKeyBytes, StandardCharsets.UTF_8).intern(), -1);
        } catch (Exception ignored) {
        }
        String secondSettingValue;
        switch (secondSetting) {
            case 0 -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                secondSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
            case 1 -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                secondSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
            default -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                secondSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
        }
        globalSettingSecond = secondSettingValue.intern();
        int thirdSetting = -1;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            byte[] settingKeyBytes = {};
            decodeString(settingKeyBytes, new byte[]{});
            thirdSetting = Settings.Global.getInt(contentResolver, new String(settingKeyBytes, StandardCharsets.UTF_8).intern(), -1);
        } catch (Exception ignored) {
        }
        String thirdSettingValue;
        switch (thirdSetting) {
            case 0 -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                thirdSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
            case 1 -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                thirdSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
            default -> {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                thirdSettingValue = new String(valueBytes, StandardCharsets.UTF_8);
            }
        }
        globalSettingThird = thirdSettingValue.intern();
        securityPatch = Build.VERSION.SECURITY_PATCH;
        Charset charset = StandardCharsets.UTF_8;
        byte[] propertyKeyBytes = {};
        decodeString(propertyKeyBytes, new byte[]{});
        firstProperty = getSystemProperty(new String(propertyKeyBytes, charset).intern());
        byte[] secondPropertyKeyBytes = {};
        decodeString(secondPropertyKeyBytes, new byte[]{});
        secondProperty = getSystemProperty(new String(secondPropertyKeyBytes, charset).intern());
        byte[] thirdPropertyKeyBytes = {};
        decodeString(thirdPropertyKeyBytes, new byte[]{});
        thirdProperty = getSystemProperty(new String(thirdPropertyKeyBytes, charset).intern());
        byte[] filePathBytes = {};
        decodeString(filePathBytes, new byte[]{});
        File file = new File(new String(filePathBytes, charset).intern());
        String fileValue;
        // Classifies the first line of the file by the markers it contains
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String firstLine = reader.readLine();
            String lineValue;
            if (firstLine == null) {
                byte[] valueBytes = {};
                decodeString(valueBytes, new byte[]{});
                lineValue = new String(valueBytes, charset);
            } else {
                byte[] markerBytes = {4};
                decodeString(markerBytes, new byte[]{});
                if (firstLine.contains(new String(markerBytes, charset).intern())) {
                    byte[] valueBytes = {};
                    decodeString(valueBytes, new byte[]{});
                    lineValue = new String(valueBytes, charset);
                } else {
                    byte[] otherMarkerBytes = {-41};
                    decodeString(otherMarkerBytes, new byte[]{});
                    if (firstLine.contains(new String(otherMarkerBytes, charset).intern())) {
                        byte[] valueBytes = {};
                        decodeString(valueBytes, new byte[]{});
                        lineValue = new String(valueBytes, charset);
                    } else {
                        byte[] valueBytes = {};
                        decodeString(valueBytes, new byte[]{});
                        lineValue = new String(valueBytes, charset);
                    }
                }
            }
            fileValue = lineValue.intern();
        } catch (IOException e) {
            byte[] valueBytes = {};
            decodeString(valueBytes, new byte[]{});
            fileValue = new String(valueBytes, StandardCharsets.UTF_8).intern();
        }
        fileFlag = fileValue;

        byte[] methodNameBytes = {};
        decodeString(methodNameBytes, new byte[]{});
        systemPropertyFlag = invokeBooleanMethod(new String(methodNameBytes, charset).intern());
        byte[] secondMethodNameBytes = {};
        decodeString(secondMethodNameBytes, new byte[]{});
        systemPropertyFlagTwo = invokeBooleanMethod(new String(secondMethodNameBytes, charset).intern());
    }

    // Calls a static no-argument boolean method by reflection and returns its result as text
    public static String invokeBooleanMethod(String methodName) {
        String result;
        try {
            byte[] classNameBytes = {};
            decodeString(classNameBytes, new byte[]{});
            Class<?> cls = Class.forName(new String(classNameBytes, StandardCharsets.UTF_8).intern());
            Method method = cls.getMethod(methodName);
            return String.valueOf(((Boolean) method.invoke(null)).booleanValue());
        } catch (Exception e) {
            byte[] fallbackBytes = {};
            decodeString(fallbackBytes, new byte[]{});
            result = new String(fallbackBytes, StandardCharsets.UTF_8);
        } catch (Error e2) {
            byte[] fallbackBytes = {};
            decodeString(fallbackBytes, new byte[]{});
            result = new String(fallbackBytes, StandardCharsets.UTF_8);
        }
        return result.intern();
    }

    public static String getSystemProperty(String key) {
        try {
            String result = AppUtils.runShellCommand(key);
            if (result != null && !result.isEmpty()) {
                return result;
            }
        } catch (Exception e) {
            byte[] errorBytes = {};
            decodeString(errorBytes, new byte[]{});
            String errorMsg = new String(errorBytes, StandardCharsets.UTF_8);
            return errorMsg.intern();
        }

        byte[] errorBytes = {};
        decodeString(errorBytes, new byte[]{});
        String errorMsg = new String(errorBytes, StandardCharsets.UTF_8);
        return errorMsg.intern();
    }

    // Decodes dataBytes in place using keyBytes; keyBytes is modified as well
    public static void decodeString(byte[] dataBytes, byte[] keyBytes) {
        byte[] source = dataBytes;
        byte[] key = null;
        int state = -1003175592;
        int tailLength = 0;
        int tailIndex = 0;
        int offset = 0;
        byte[] buffer = null;
        while (true) {
            int stateMask = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateHigh = state >>> 8;
            int folded = ~((~stateHigh | 0xbeb383ec | stateMask) - (stateHigh & 0xbeb383ec | stateMask));
            int selector = -1171264002 - (folded & 2 | -130029571 - folded);
            int hasRemainder = 1;
            state = -1216566512;
            switch (0xbdd888e4 ^ ~selector + (selector | 1) * 2) {
                case -1922532006:
                    {
                        int bufferLength = buffer.length;
                        int negTail = 0 - tailLength;
                        double probe = (byte) key[IndexMixer.mix(bufferLength & 2 | BitMixer.combine(negTail, bufferLength), negTail * 3)];
                        state = (probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1 ? -1671996003 : 935800592;
                        tailIndex = tailLength;
                        continue;
                    }
                case -1486048729:
                    {
                        int dataLength = dataBytes.length;
                        int remainder = 0 - (0 - dataBytes.length % 4);
                        if ((dataLength & ~remainder) - (~dataLength & remainder) <= 0) {
                            hasRemainder = 0;
                        }
                        key = keyBytes;
                        buffer = source;
                        offset = 0;
                        state = hasRemainder != 0 ? hasRemainder != 0 ? -1515449616 : 935800592 : -10521562;
                        continue;
                    }
                case -497756741:
                    {
                        int bufferLength = buffer.length;
                        int negIndex = 0 - tailIndex;
                        int keyIndex = (bufferLength | negIndex) * 2 - (bufferLength ^ negIndex);
                        byte keyByte = key[keyIndex];
                        int bufferLength1 = buffer.length;
                        byte mirroredByte = key[(negIndex | bufferLength1) - (0x45569591 & ~negIndex & bufferLength1) + ((negIndex | 0x45569591) & bufferLength1)];
                        key[keyIndex] = (byte) ((byte) ((byte) (mirroredByte ^ ~keyByte) + (byte) ((byte) 2 * (byte) (mirroredByte | keyByte))) + (byte) 1);
                        break;
                    }
                case 256719606:
                    {
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) key[index3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int offsetPlusTwo = offset + 2;
                        int index2 = offsetPlusTwo - (offset & 2);
                        int keyByte2 = key[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ArithmeticHelper.blend(keyMid, keyHigh, 1, -1 - keyMid | -1 - keyHigh);
                        int index1 = offsetPlusTwo + (-1 - offset | 0xfffffffe);
                        int keyByte1 = key[index1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpperLow = keyLow - 1 - (~keyUpper | keyLow);
                        int keyByte0 = key[offset] & 0xff;
                        int keyWord = ~((keyByte0 | (~keyUpperLow | 0xd2faa664)) - (keyUpperLow & 0xd2faa664 | keyByte0));
                        byte dataByte3 = (byte) buffer[index3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (0xfeffffff & dataByte3) * (~dataByte3 & 0x1000000);
                        int dataByte2 = buffer[index2] & 0xff;
                        int dataByte1 = buffer[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = buffer[offset] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        double keyWordProbe = keyWord;
                        int shiftedKey = keyWord << ((keyWordProbe < Double.NaN ? -1 : keyWordProbe == Double.NaN ? 0 : 1) >>> 31);
                        int partial1 = -659933419 - (dataHigh & 2 | 1983400305 - dataHigh);
                        int partial2 = (partial1 ^ ~dataMid) + (partial1 | dataMid) * 2 + 1;
                        int partial3 = (partial2 ^ dataByte0) + (partial2 & dataByte0) * 2;
                        int dataWord = (partial3 | dataLow) - (0x8249843b & ~dataLow & partial3) + ((dataLow | 0x8249843b) & partial3);
                        int mixedWord = WordMixer.merge(shiftedKey | dataWord, shiftedKey, dataWord);
                        buffer[offset] = (byte) mixedWord;
                        buffer[index1] = (byte) (mixedWord >>> 8);
                        buffer[index2] = (byte) (mixedWord >>> 16);
                        buffer[index3] = (byte) (mixedWord >>> 24);
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int bufferLength = buffer.length;
                        int negRemainder = 0 - buffer.length % 4;
                        long current = offset;
                        long limit = (bufferLength | negRemainder) * 2 - (bufferLength ^ negRemainder);
                        int more = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        tailLength = buffer.length % 4;
                        long tail = tailLength;
                        long one = 1;
                        int below = (tail < one ? -1 : tail == one ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                case 1870596681:
                    return;
                case 1879000533:
                    {
                        int bufferLength = buffer.length;
                        int negTail = 0 - tailIndex;
                        int tailPos = 0 - negTail;
                        int combined = tailPos | bufferLength;
                        int bufferLength1 = buffer.length;
                        byte dataByte = buffer[(tailPos ^ bufferLength1) - (~bufferLength1 & tailPos) * 2];
                        int bufferLength2 = buffer.length;
                        byte keyByte = key[(negTail | bufferLength2) * 2 - (bufferLength2 ^ negTail)];
                        buffer[combined - tailPos * 2 + (bufferLength ^ tailPos ^ combined)] = (byte) ((byte) ~keyByte
                                + (byte) ((byte) 2 * (byte) (keyByte | 1)) ^ dataByte ^ 1);
                        tailLength = ~tailIndex + tailIndex * 2;
                        long currentTail = tailIndex;
                        long two = 2;
                        int below = (currentTail < two ? -1 : currentTail == two ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        state = -1058029970;
                        continue;
                    }
                default:
                    break;
            }
            state = 935800592;
        }
    }

}
