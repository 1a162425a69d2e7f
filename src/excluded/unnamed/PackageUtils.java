/*
 * Static helpers that look up other installed packages and their signing certificates, describe
 * the device as text, parse query-style strings, and turn scheme URLs into results for the calling
 * activity. Package checks run from findFirstValidEntry through loadPackageEntry, which fetches
 * PackageInfo with signatures, then hasValidSignatures, then InstalledPackage, whose
 * verifySignatures compares each certificate's RSA modulus from extractModulus with an expected
 * value and whose isVersionTooOld compares version codes. When EnvUtils.huojian() is true, several
 * methods query devPackage in place of hostPackage. handleSchemeUrl ties these together: it either
 * launches an intent once a usable package is found, or records a result through PayResults and
 * finishes the activity. The class holds only static final fields.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.c;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PackageUtils {
    private static final String sdkPackage = StringDecoder.decode("");
    public static final String hostPackage = StringDecoder.decode("");
    private static final String devPackage = StringDecoder.decode("");
    /**
     * Threshold for isOldVersion, compared with strict less-than, so version code 98 is old and 99
     * is not.
     */
    private static final int minVersionCode = 99;
    /**
     * hasValidVersionName reads exactly indices 0 and 1, so this array must keep at least two
     * entries.
     */
    private static final String[] validVersionNames = {StringDecoder.decode(""),  StringDecoder.decode("")};
    public static final int apiLevel = 125;

    public static String getOsVersion() {
        return StringDecoder.decode("") + Build.VERSION.RELEASE;
    }

    /**
     * On an unsupported charset the error is reported against the request and an empty string is
     * returned, so callers never receive null from this path.
     */
    public static String decodeUrlParam(ApiRequest apiRequest, String str) {
        try {
            return URLDecoder.decode(str, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.report(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), e);
            return "";
        }
    }

    /**
     * The input only selects which of two decoded constants is returned; it is never returned
     * itself.
     */
    public static String resolvePackageName(String str) {
        return (EnvUtils.huojian() && TextUtils.equals(str, devPackage)) ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    /**
     * Splits into pairs and then splits each pair at the first separator found from index 1, so a
     * key is at least one character and pairs with no separator are skipped. A repeated key keeps
     * its last value. The one-argument URLDecoder.decode uses the platform default charset.
     */
    public static Map<String, String> parseParams(String str) {
        Map<String, String> hashMap = new HashMap<>();
        for (String pair : str.split(StringDecoder.decode(""))) {
            int indexOf = pair.indexOf(StringDecoder.decode(""), 1);
            if (-1 != indexOf) {
                hashMap.put(pair.substring(0, indexOf), URLDecoder.decode(pair.substring(indexOf + 1)));
            }
        }
        return hashMap;
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA. A missing package throws, is logged, and leaves
     * the result false, so an absent package does not count as old.
     */
    public static boolean isOldVersion(Context context) {
        int versionCode;
        boolean old = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(getTargetPackage(), 128);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
                old = versionCode < minVersionCode;
            }
        } catch (Throwable th) {
            Logger.error(th);
        }
        return old;
    }

    /**
     * Entries are tried in list order and the first one found installed returns true. A
     * NameNotFoundException only skips that entry; any other throw, such as from a null list, is
     * reported and yields false.
     */
    public static boolean isAnyPackageInstalled(ApiRequest apiRequest, Context context, List<PayConfig.PackageEntry> list) {
        try {
            for (PayConfig.PackageEntry packageEntry : list) {
                if (packageEntry != null) {
                    String str = packageEntry.packageName;
                    if (EnvUtils.huojian() && hostPackage.equals(str)) {
                        str = devPackage;
                    }
                    try {
                        if (context.getPackageManager().getPackageInfo(str, 128) != null) {
                            return true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            ErrorReporter.report(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), th);
            return false;
        }
    }

    /**
     * readKernelVersionLine returns text with embedded newlines; this cuts it at a decoded marker
     * and then at the first newline, so at most the first line survives before the decoded prefix
     * is added.
     */
    public static String getKernelVersion() {
        String str;
        String result;
        str = readKernelVersionLine();
        int indexOf = str.indexOf(StringDecoder.decode(""));
        if (indexOf != -1) {
            str = str.substring(0, indexOf);
        }
        int newlineIndex = str.indexOf("\n");
        if (newlineIndex != -1) {
            str = str.substring(0, newlineIndex);
        }
        result = StringDecoder.decode("") + str;
        return result;
    }

    /**
     * Joins OS version, kernel version, locale and screen size in that order with decoded
     * separators; a failure in any of the helpers propagates to the caller.
     */
    public static String buildDeviceInfo(Context context) {
        String osVersion = getOsVersion();
        String kernelVersion = getKernelVersion();
        String locale = getLocale(context);
        String screenSize = getScreenSize(context);
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        sb.append(osVersion);
        sb.append(StringDecoder.decode(""));
        sb.append(kernelVersion);
        sb.append(StringDecoder.decode(""));
        sb.append(locale);
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(screenSize);
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    /**
     * True only when the package info exists and carries at least one signature. Each failing case
     * appends its own reason, and a single log entry is written with that reason.
     */
    private static boolean hasValidSignatures(ApiRequest apiRequest, PackageInfo packageInfo) {
        boolean valid = false;
        String str = "";
        if (packageInfo == null) {
            StringBuilder sb = new StringBuilder(str);
            sb.append(StringDecoder.decode(""));
            str = sb.toString();
        } else {
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr == null) {
                StringBuilder sb = new StringBuilder(str);
                sb.append(StringDecoder.decode(""));
                str = sb.toString();
            } else if (signatureArr.length <= 0) {
                StringBuilder sb = new StringBuilder(str);
                sb.append(StringDecoder.decode(""));
                str = sb.toString();
            } else {
                valid = true;
            }
        }
        if (!valid) {
            ErrorReporter.log(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), str);
        }
        return valid;
    }

    public static String invokeStaticMethod(ApiRequest apiRequest, String str) {
        try {
            // Looks up a class and a public static method taking one String by decoded names,
            // invokes it with a null receiver and casts the result to String. Any exception,
            // including a failed cast, is logged by its simple class name and null is returned.
            return (String) Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), new Class[]{String.class}).invoke(null, new Object[]{str});
        } catch (Exception e) {
            ErrorReporter.log(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), e.getClass().getSimpleName());
            return null;
        }
    }

    private static PackageInfo getPackageInfoOrThrow(Context context, String str) throws PackageManager.NameNotFoundException {
        // Flags 192 combine GET_META_DATA (128) and GET_SIGNATURES (64); the signatures are needed
        // because hasValidSignatures and InstalledPackage.verifySignatures read
        // packageInfo.signatures.
        return context.getPackageManager().getPackageInfo(str, 192);
    }

    private static InstalledPackage loadPackageEntry(ApiRequest apiRequest, Context context, String str, int minVersion, String expectedSignature) {
        // Under EnvUtils.huojian() the hostPackage name is swapped for devPackage before lookup,
        // matching isAnyPackageInstalled.
        String packageName = EnvUtils.huojian() && hostPackage.equals(str) ? devPackage : str;
        PackageInfo packageInfo;
        try {
            packageInfo = getPackageInfoOrThrow(context, packageName);
        } catch (Throwable th) {
            ErrorReporter.log(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), th.getMessage());
            // A lookup failure becomes null so hasValidSignatures logs the missing package and the
            // method returns null instead of throwing.
            packageInfo = null;
        }
        if (!hasValidSignatures(apiRequest, packageInfo)) {
            return null;
        }
        return createPackageEntry(packageInfo, minVersion, expectedSignature);
    }

    /**
     * Guards against null even though the only caller has already rejected null through
     * hasValidSignatures.
     */
    private static InstalledPackage createPackageEntry(PackageInfo packageInfo, int i, String str) {
        if (packageInfo == null) {
            return null;
        }
        return new InstalledPackage(packageInfo, i, str);
    }

    /**
     * Malformed or null input yields an empty JSONObject, so callers can read fields without a
     * null check.
     */
    public static JSONObject parseJson(String str) {
        try {
            return new JSONObject(str);
        } catch (Throwable th) {
            return new JSONObject();
        }
    }

    public static int getUid() {
        try {
            return android.os.Process.myUid();
        } catch (Throwable th) {
            Logger.error(th);
            // -200 marks that the uid could not be read.
            return -200;
        }
    }

    /**
     * Priority is devPackage under EnvUtils.huojian(), then the package of the first ChannelType
     * entry; any throw there, such as an empty list, falls back to hostPackage.
     */
    public static String getTargetPackage() {
        if (EnvUtils.huojian()) {
            return devPackage;
        }
        try {
            return ChannelType.entries.get(0).packageName;
        } catch (Throwable th) {
        }
        return hostPackage;
    }

    private static String getVersionName(ApiRequest apiRequest, Context context, String str) {
        String fallback = "";
        try {
            // Flag 128 is GET_META_DATA; failure is reported and an empty string returned.
            return context.getPackageManager().getPackageInfo(str, 128).versionName;
        } catch (Throwable th) {
            ErrorReporter.report(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), th);
            return fallback;
        }
    }

    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    /**
     * Integer division drops the last five digits, e.g. 10512345 becomes 105; negative inputs
     * truncate toward zero.
     */
    public static int toMajorVersion(int i) {
        return i / 100000;
    }

    public static String getPlatformTag(ApiRequest apiRequest) {
        String invokeStaticMethod = invokeStaticMethod(apiRequest, StringDecoder.decode(""));
        return invokeStaticMethod;
    }

    public static boolean matchesPattern(String str) {
        return Pattern.compile(StringDecoder.decode("")).matcher(str).matches();
    }

    /**
     * Queries sdkPackage. Only NameNotFoundException is caught, so other failures reach the
     * caller.
     */
    public static boolean isHostInstalled(Context context) {
        boolean installed = false;
        try {
            if (context.getPackageManager().getPackageInfo(sdkPackage, 128) != null) {
                installed = true;
            }
            return installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each of the i characters is chosen by random.nextInt(3): an uppercase letter (code 65 plus
     * 0..25), a lowercase letter (97 plus 0..25) or a digit 0..9. A zero or negative length
     * returns an empty string.
     */
    public static String generateRandomString(int i) {
        String str = "";
        String next = "";
        int index = 0;
        Random random = new Random();
        while (true) {
            int current = index;
            str = next;
            if (current >= i) {
                return str;
            }
            switch (random.nextInt(3)) {
                case 0:
                    StringBuilder upperBuilder = new StringBuilder().append(str);
                    char[] upperChars = new char[1];
                    upperChars[0] = (char) ((int) Math.round(((double) Math.random()) * 25.0d) + 65);
                    next = upperBuilder.append(String.valueOf(upperChars)).toString();
                    break;
                case 1:
                    StringBuilder lowerBuilder = new StringBuilder().append(str);
                    char[] lowerChars = new char[1];
                    lowerChars[0] = (char) ((int) Math.round(((double) Math.random()) * 25.0d) + 97);
                    next = lowerBuilder.append(String.valueOf(lowerChars)).toString();
                    break;
                case 2:
                    next = str + String.valueOf(new Random().nextInt(10));
                    break;
                default:
                    next = str;
                    break;
            }
            index = current + 1;
        }
    }

    /**
     * Returns the first entry, in list order, that is installed with a non-empty signature set,
     * whose every certificate matches (verifySignatures false) and whose version code reaches its
     * minimum; otherwise null.
     */
    public static InstalledPackage findFirstValidEntry(ApiRequest apiRequest, Context context, List<PayConfig.PackageEntry> list) {
        if (list == null) {
            return null;
        }
        for (PayConfig.PackageEntry packageEntry : list) {
            if (packageEntry != null) {
                InstalledPackage loadPackageEntry = loadPackageEntry(apiRequest, context, packageEntry.packageName, packageEntry.minVersion, packageEntry.expectedSignature);
                if (loadPackageEntry != null) {
                    if (!loadPackageEntry.verifySignatures(apiRequest) && !loadPackageEntry.isVersionTooOld()) {
                        return loadPackageEntry;
                    }
                }
            }
        }
        return null;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        // Width and height are raw pixels from the default display joined by a decoded separator.
        return new StringBuilder().append(dm.widthPixels).append(StringDecoder.decode("")).append(dm.heightPixels).toString();
    }

    public static String extractBetween(String str, String endMarker, String source) {
        try {
            // Example: markers "a=" and "&" on source "x a=5&b" give indexOf 2 and start 4; end is
            // indexOf("&", 4) = 5, so "5" is returned. An empty end marker leaves end at 0, and
            // any end below 1 returns everything after start.
            int start = source.indexOf(str) + str.length();
            // Nothing to extract when the start marker is missing or at the very beginning
            if (start <= str.length()) {
                return "";
            }
            int end = 0;
            if (!TextUtils.isEmpty(endMarker)) {
                end = source.indexOf(endMarker, start);
            }
            if (end < 1) {
                return source.substring(start);
            }
            return source.substring(start, end);
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Needs a '?' that is not the last character; pairs are split at the first '=' from index 1,
     * so "=v" and "k=" are both skipped, while "k=v" maps "k" to the decoded "v".
     */
    public static Map<String, String> parseUrlParams(ApiRequest apiRequest, String str) {
        Map<String, String> hashMap = new HashMap<>(4);
        int indexOf = str.indexOf('?');
        if (indexOf != -1 && indexOf < str.length() - 1) {
            for (String pair : str.substring(indexOf + 1).split(StringDecoder.decode(""))) {
                int separatorIndex = pair.indexOf('=', 1);
                if (separatorIndex != -1 && separatorIndex < pair.length() - 1) {
                    hashMap.put(pair.substring(0, separatorIndex), decodeUrlParam(apiRequest, pair.substring(separatorIndex + 1)));
                }
            }
        }
        return hashMap;
    }

    public static String formatUriLocation(String str) {
        // The fallback is returned when parsing or formatting throws, for example on null input.
        String fallback = StringDecoder.decode("");
        try {
            Uri parse = Uri.parse(str);
            return String.format(StringDecoder.decode(""), new Object[]{parse.getAuthority(), parse.getPath()});
        } catch (Throwable th) {
            Logger.error(th);
            return fallback;
        }
    }

    public static boolean isBlockedModel() {
        try {
            // Matching against Build.MODEL is exact and case-sensitive; an empty model is never
            // blocked, and any failure reading the configured list counts as not blocked.
            String[] models = PayConfig.getInstance().getBlockedModels().split(StringDecoder.decode(""));
            String model = Build.MODEL;
            if (!TextUtils.isEmpty(model)) {
                for (String blocked : models) {
                    if (TextUtils.equals(model, blocked)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            Logger.error(th);
            return false;
        }
    }

    // Reads the first line of the version file and rebuilds it from the pattern's four groups
    private static String readKernelVersionLine() {
        try {
            // The 256-character buffer is enough for one line; the reader is closed in the finally
            // block even if readLine throws.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(StringDecoder.decode("")), 256);
            String readLine;
            try {
                readLine = bufferedReader.readLine();
            } finally {
                bufferedReader.close();
            }
            StringDecoder.decode("");
            Matcher matcher = Pattern.compile(StringDecoder.decode("")).matcher(readLine);
            // A non-matching line or a pattern with fewer than four groups yields a decoded
            // fallback instead of partial text.
            if (!matcher.matches()) {
                return StringDecoder.decode("");
            }
            if (matcher.groupCount() < 4) {
                return StringDecoder.decode("");
            }
            StringBuilder sb = new StringBuilder(matcher.group(1));
            sb.append("\n").append(matcher.group(2)).append(" ").append(matcher.group(3)).append("\n").append(matcher.group(4));
            String result = sb.toString();
            return result;
        } catch (IOException e) {
            return StringDecoder.decode("");
        }
    }

    public static String getTrimmedSignature(Context context) {
        String signature = ContextUtil.getSignature(context);
        // The decoded marker must appear in the signature; if indexOf returns -1, substring throws
        // StringIndexOutOfBoundsException to the caller.
        return signature.substring(0, signature.indexOf(StringDecoder.decode("")));
    }

    public static String getAppVersionName(ApiRequest apiRequest, Context context) {
        return getVersionName(apiRequest, context, context.getPackageName());
    }

    /**
     * Returns true when the URL was consumed (including an empty URL) and false when the activity
     * is null or no branch recognises the URL. Branches are tested in order: two launch prefixes
     * compared case-insensitively, two exact cancel strings, then a result prefix.
     */
    public static boolean handleSchemeUrl(ApiRequest apiRequest, String str, final Activity activity) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        if (activity == null) {
            return false;
        }
        if (str.toLowerCase().startsWith(StringDecoder.decode("").toLowerCase()) || str.toLowerCase().startsWith(StringDecoder.decode("").toLowerCase())) {
            try {
                // An intent is started only when a package entry is found, is new enough and its
                // certificates all match; otherwise nothing is launched but the method still
                // returns true, and any throw is swallowed.
                InstalledPackage findFirstValidEntry = findFirstValidEntry(apiRequest, activity, ChannelType.entries);
                if (!(findFirstValidEntry == null || findFirstValidEntry.isVersionTooOld() || findFirstValidEntry.verifySignatures(apiRequest))) {
                    Intent intent = new Intent(StringDecoder.decode(""));
                    // This prefix test is case-sensitive, unlike the check above, so only the
                    // exact-case form is rewritten before parsing into the intent data.
                    if (str.startsWith(StringDecoder.decode(""))) {
                        str = str.replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    intent.setData(Uri.parse(str));
                    activity.startActivity(intent);
                }
            } catch (Throwable th) {
            }
        } else if (TextUtils.equals(str, StringDecoder.decode("")) || TextUtils.equals(str, StringDecoder.decode(""))) {
            PayResults.setResult(PayResults.cancelled());
            activity.finish();
        } else if (str.startsWith(StringDecoder.decode(""))) {
            try {
                // The status code is the integer after the last occurrence of a decoded marker
                // within the text that follows another marker; a parse or index failure lands in
                // the catch and records a failed result.
                String statusPart = str.substring(str.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length());
                int statusCode = Integer.parseInt(statusPart.substring(statusPart.lastIndexOf(StringDecoder.decode("")) + StringDecoder.decode("").length()));
                if (statusCode == c.a.a() || statusCode == c.g.a()) {
                    String resultText;
                    // With SdkFlags.urlDoubleEncoded the text is decoded twice: the leading part
                    // comes from the twice-decoded form, and the remainder is spliced from the
                    // once-decoded form around a decoded separator.
                    if (SdkFlags.urlDoubleEncoded) {
                        String decodedOnce = URLDecoder.decode(str);
                        String decodedTwice = URLDecoder.decode(decodedOnce);
                        String head = decodedTwice.substring(decodedTwice.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length(), decodedTwice.lastIndexOf(StringDecoder.decode(""))).split(StringDecoder.decode(""))[0];
                        int start = decodedOnce.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length();
                        resultText = head + StringDecoder.decode("") + decodedOnce.substring(start, decodedOnce.indexOf(StringDecoder.decode(""), start)) + decodedOnce.substring(decodedOnce.indexOf(StringDecoder.decode(""), start));
                    } else {
                        String decoded = URLDecoder.decode(str);
                        resultText = decoded.substring(decoded.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length(), decoded.lastIndexOf(StringDecoder.decode("")));
                    }
                    c status = c.b(statusCode);
                    PayResults.setResult(PayResults.build(status.a(), status.b(), resultText));
                } else {
                    // Any other status code records the result built from c.b(c.b.a()) with empty
                    // text.
                    c status = c.b(c.b.a());
                    PayResults.setResult(PayResults.build(status.a(), status.b(), ""));
                }
            } catch (Exception e) {
                PayResults.setResult(PayResults.failed());
            }
            // finish is posted to the UI thread because this method may run off it; the other
            // branches call finish directly.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        } else {
            return false;
        }
        return true;
    }

    /**
     * The algorithm name is decoded at run time; str.getBytes() uses the platform default charset,
     * so the same text can hash differently across charsets.
     */
    public static String digestHex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
            instance.update(str.getBytes());
            return bytesToHex(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        // The context is not read; the same decoded constant is always returned.
        return StringDecoder.decode("");
    }

    /**
     * Flag 1 is GET_ACTIVITIES. The declared activity is matched by the context's fully qualified
     * class name; a non-Activity context gives null, and any failure, such as a null activities
     * array, is logged and gives null.
     */
    public static ActivityInfo findCurrentActivityInfo(Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                for (ActivityInfo activityInfo : context.getPackageManager().getPackageInfo(context.getPackageName(), 1).activities) {
                    if (TextUtils.equals(activityInfo.name, activity.getClass().getName())) {
                        return activityInfo;
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            Logger.error(th);
            return null;
        }
    }

    /**
     * Parses the signature bytes as an X.509 certificate and returns the RSA modulus as lowercase
     * hex without leading zeros. Non-RSA keys return null, as do parse failures after being
     * reported; InstalledPackage.verifySignatures treats a null result as a mismatch against a
     * non-null expected value.
     */
    public static String extractModulus(ApiRequest apiRequest, byte[] bArr) {
        try {
            PublicKey publicKey = ((X509Certificate) CertificateFactory.getInstance(StringDecoder.decode("")).generateCertificate(new ByteArrayInputStream(bArr))).getPublicKey();
            if (publicKey instanceof RSAPublicKey) {
                BigInteger modulus = ((RSAPublicKey) publicKey).getModulus();
                if (modulus != null) {
                    return modulus.toString(16);
                }
            }
            return null;
        } catch (Exception e) {
            ErrorReporter.report(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }
    }

    private static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            // Masking with 240 before shifting keeps the high nibble positive despite byte sign
            // extension, e.g. byte 0xA3 (-93) yields 'a' then '3'.
            sb.append(Character.forDigit((b & 240) >> 4, 16));
            sb.append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static boolean hasValidVersionName(PackageInfo packageInfo) {
        boolean matched = false;
        if (packageInfo == null) {
            return false;
        }
        try {
            String first = validVersionNames[0];
            String second = validVersionNames[1];
            String versionName = packageInfo.versionName;
            // Exact, case-sensitive comparison of versionName with the two configured names; a
            // null versionName matches only a null entry.
            if (TextUtils.equals(versionName, first) || TextUtils.equals(versionName, second)) {
                matched = true;
            }
            return matched;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Walks the running processes: the process named exactly str adds a decoded token, and each
     * process starting with str plus a separator adds a separator and the remainder with that
     * prefix removed. The first character of the accumulated text is then dropped, and an empty
     * result, including when the lookup throws, becomes a decoded default.
     */
    public static String getProcessSuffix(Context context, String str) {
        String result = "";
        try {
            String acc = "";
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""))).getRunningAppProcesses()) {
                if (runningAppProcessInfo.processName.equals(str)) {
                    acc = acc + StringDecoder.decode("");
                } else if (runningAppProcessInfo.processName.startsWith(str + StringDecoder.decode(""))) {
                    StringBuilder sb = new StringBuilder(acc);
                    sb.append(StringDecoder.decode("")).append(runningAppProcessInfo.processName.replace(str + StringDecoder.decode(""), ""));
                    acc = sb.toString();
                }
            }
            result = acc;
        } catch (Throwable th) {
        }
        if (result.length() > 0) {
            result = result.substring(1);
        }
        return result.length() == 0 ? StringDecoder.decode("") : result;
    }


    /**
     * Pairs a PackageInfo fetched with signatures with the minimum version code and expected
     * certificate modulus it must satisfy.
     */
    public static final class InstalledPackage {
        public final PackageInfo packageInfo;
        public final int minVersion;
        public final String expectedSignature;

        public InstalledPackage(PackageInfo packageInfo, int minVersion, String expectedSignature) {
            this.packageInfo = packageInfo;
            this.minVersion = minVersion;
            this.expectedSignature = expectedSignature;
        }

        // Returns true when a signing certificate's modulus differs from the expected one or can't be read
        public boolean verifySignatures(ApiRequest apiRequest) {
            Signature[] signatureArr = this.packageInfo.signatures;
            // A package with no signatures reports no mismatch here; callers reached through
            // loadPackageEntry never get this case, since hasValidSignatures already rejects it.
            if (signatureArr == null || signatureArr.length == 0) {
                return false;
            }

            for (Signature signature : signatureArr) {
                String extractedModulus = PackageUtils.extractModulus(apiRequest, signature.toByteArray());
                // Every certificate must match; the first mismatch logs both moduli and stops the
                // loop.
                if (!TextUtils.equals(extractedModulus, this.expectedSignature)) {
                    ErrorReporter.log(apiRequest, StringDecoder.decode(""), StringDecoder.decode(""), String.format(StringDecoder.decode(""), extractedModulus, this.expectedSignature));
                    return true;
                }
            }
            return false;
        }

        /**
         * Strict comparison: version code 98 against a minimum of 99 is too old, 99 is not.
         */
        public boolean isVersionTooOld() {
            return this.packageInfo.versionCode < this.minVersion;
        }
    }
}
