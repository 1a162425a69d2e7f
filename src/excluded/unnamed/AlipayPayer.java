/*
 * Runs one payment through an installed Alipay-compatible app and returns its result string. pay
 * picks a candidate package and may launch it, then resolvePayResult tries the package's bound
 * payment service through payViaService, retrying once on setup failures. For a qualifying package
 * and version it then falls back to a deep-link activity through payViaResultActivity. The service
 * path waits on lock until PayServiceConnection publishes the remote interface, and PayCallback
 * lets the remote side start activities here. The deep-link path blocks on a latch released by a
 * callback registered under a random nonce, so pay blocks its calling thread throughout.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;
import com.alipay.sdk.app.AlipayResultActivity;
import com.alipay.sdk.app.c;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class AlipayPayer {
    /**
     * Sentinel compared with equals in resolvePayResult to decide whether to retry or fall back,
     * so every failure path that should trigger those steps must return exactly this value.
     */
    public static final String ERROR_RESULT = StringDecoder.decode("");
    /**
     * Returned when the deep-link fallback cannot run, fails, or delivers an empty result.
     */
    public static final String FALLBACK_RESULT = StringDecoder.decode("");
    /**
     * Monitor shared by payViaService, which waits on it, and PayServiceConnection, which notifies
     * it. Because it is the IAlixPay class object, every AlipayPayer instance in the process uses
     * the same monitor.
     */
    private final Object lock;
    private final ApiRequest request;
    private Activity activity;
    private PayListener listener;
    /**
     * Volatile because the binder callback thread writes it while the paying thread reads it. It
     * is cleared to null after each service attempt so the next attempt waits for a fresh
     * connection.
     */
    private volatile IAlixPay remoteService;
    /**
     * Written by the AlipayResultActivity callback before the latch counts down; the latch makes
     * the write visible to the thread returning from await.
     */
    private String callbackResult;
    /**
     * True only while a landscape activity has been forced to portrait for the service payment, so
     * the finally block knows to restore landscape.
     */
    private boolean orientationLocked;

    {
        this.lock = IAlixPay.class;
        this.callbackResult = null;
    }

    public AlipayPayer(final Activity activity,
                       final ApiRequest request,
                       final PayListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Returns the result string paired with a retry flag. TRUE means the service was never reached
     * (start, bind, connect or setup failed) and yields ERROR_RESULT. FALSE means a pay call was
     * made, even if it threw.
     */
    private Pair<String, Boolean> payViaService(final String orderInfo, final String packageName, final ApiRequest request) {
        final Intent intent;
        intent = new Intent();
        intent.setPackage(packageName);
        intent.setAction(PackageUtils.getServiceAction(packageName));
        final String packageSignature = PackageUtils.getPackageSignature(activity, packageName);
        final long serviceInitTime = SystemClock.elapsedRealtime();
        ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), "" + serviceInitTime + StringDecoder.decode("") + (orderInfo != null ? orderInfo.length() : 0));
        ErrorReporter.logPayState(activity, request, orderInfo, request.traceId);
        PayServiceConnection connection;
        try {
            try {
                // Starting the service is best effort: any failure is logged and binding is still
                // attempted.
                if (!PayConfig.getInstance().isStartServiceDisabled()) {
                    final ComponentName componentNameOfStartService;
                    componentNameOfStartService = activity.getApplication().startService(intent);
                    ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), componentNameOfStartService != null ? componentNameOfStartService.getPackageName() : StringDecoder.decode(""));
                } else {
                    ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } catch (Throwable t) {
                ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), t);
            }
            int bindFlags;
            // BIND_IMPORTANT is added on request so the service process is treated with the
            // client's priority while binding.
            if (PayConfig.getInstance().shouldBindForeground()) {
                bindFlags = Context.BIND_IMPORTANT | Context.BIND_AUTO_CREATE;
                ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                bindFlags = Context.BIND_AUTO_CREATE;
            }
            connection = new PayServiceConnection();
            // bindService returning false is turned into a throwable so that the single catch
            // below reports it and returns the retryable error.
            if (!this.activity.getApplicationContext().bindService(intent, connection, bindFlags)) {
                throw new Throwable(StringDecoder.decode(""));
            }
        } catch (final Throwable t) {
            ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), t);
            return new Pair<>(ERROR_RESULT, Boolean.TRUE);
        }
        // Wait until the service is connected or the timeout elapses
        synchronized (this.lock) {
            // Waits only once, for at most the configured timeout. If notify arrives before wait,
            // the null check skips waiting; if the timeout or an interrupt ends the wait with no
            // connection, the null check below handles it.
            if (this.remoteService == null) {
                try {
                    this.lock.wait(PayConfig.getInstance().getWaitTimeout());
                } catch (final InterruptedException e6) {
                    ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), e6);
                }
            }
        }
        final IAlixPay tempStubReference;
        tempStubReference = this.remoteService;
        PayCallback callback = null;
        try {
            // No connection after the wait: logs the signatures taken before and after the wait
            // and returns a retryable error.
            if (tempStubReference == null) {
                final String innerPackageSignature;
                innerPackageSignature = PackageUtils.getPackageSignature(activity, packageName);
                ErrorReporter.logDebug(request, StringDecoder.decode(""), StringDecoder.decode(""), packageSignature + StringDecoder.decode("") + innerPackageSignature);
                return new Pair<>(ERROR_RESULT, Boolean.TRUE);
            }
            final long serviceConnectTime;
            serviceConnectTime = SystemClock.elapsedRealtime();
            ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), "" + serviceConnectTime);
            if (this.listener != null) {
                this.listener.onPrepare();
            }
            // A landscape activity is switched to portrait for the remote flow; the finally block
            // switches it back.
            if (this.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.orientationLocked = true;
            }
            int apiVersion;
            // A failing version query is treated as version 0, the oldest protocol. With 0,
            // registerCallback and the single-argument Pay are used.
            try {
                apiVersion = tempStubReference.getVersion();
            } catch (final Throwable e4) {
                Logger.logException(e4);
                apiVersion = 0;
            }
            callback = new PayCallback();
            // Version 3 and above registers with the order info and sends r03. Version 2 uses the
            // plain registerCallback but still calls pay02; for example, version 2 skips r03 and
            // reaches pay02 with the timing parameters.
            if (apiVersion >= 3) {
                tempStubReference.registerCallback03(callback, orderInfo, null);
            } else {
                tempStubReference.registerCallback(callback);
            }
            final long callbackTimeEnd;
            callbackTimeEnd = SystemClock.elapsedRealtime();
            ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), "" + callbackTimeEnd);
            if (apiVersion >= 3) {
                tempStubReference.r03(StringDecoder.decode(""), StringDecoder.decode(""), null);
            }
            String payResult;
            try {
                if (apiVersion >= 2) {
                    final Map<String, String> extraParams;
                    extraParams = ApiRequest.getParams(request);
                    // The three elapsedRealtime stamps (service start, connect, callback
                    // registered) go into the request parameters sent to pay02.
                    extraParams.put(StringDecoder.decode(""), String.valueOf(serviceInitTime));
                    extraParams.put(StringDecoder.decode(""), String.valueOf(serviceConnectTime));
                    extraParams.put(StringDecoder.decode(""), String.valueOf(callbackTimeEnd));
                    payResult = tempStubReference.pay02(orderInfo, extraParams);
                } else {
                    payResult = tempStubReference.Pay(orderInfo);
                }
            } catch (final Throwable innerException) {
                ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), innerException);
                // A throwing pay call produces PayResults' error result but still returns FALSE,
                // so resolvePayResult does not retry it.
                payResult = PayResults.getErrorResult();
            }
            return new Pair<>(payResult, Boolean.FALSE);
        } catch (final Throwable t4) {
            ErrorReporter.logErrorDetail(request, StringDecoder.decode(""), StringDecoder.decode(""), t4, StringDecoder.decode(""));
            return new Pair<>(ERROR_RESULT, Boolean.TRUE);
        } finally {
            // Unregisters only if a callback was created, which also guarantees tempStubReference
            // is non-null here.
            if (callback != null) {
                try {
                    tempStubReference.unregisterCallback(callback);
                } catch (final Throwable t5) {
                    Logger.logException(t5);
                }
            }
            try {
                this.activity.getApplicationContext().unbindService(connection);
            } catch (final Throwable t6) {
                Logger.logException(t6);
            }
            ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), "" + SystemClock.elapsedRealtime());
            ErrorReporter.logPayState(activity, request, orderInfo, request.traceId);
            // Reset so a later attempt, including the retry in resolvePayResult, cannot reuse a
            // stale interface and must wait for its own connection.
            this.remoteService = null;
            if (this.orientationLocked) {
                final Activity currentActivity = this.activity;
                if (currentActivity != null) {
                    currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    this.orientationLocked = false;
                }
            }
        }
    }

    /**
     * Starts a fixed activity in the chosen package and sleeps 200 ms. A start failure is logged
     * and the sleep still runs, while an interrupt propagates to pay, which logs it and still
     * resolves a result.
     */
    private void launchPackage(final PackageUtils.PackageEntry packageEntry) throws InterruptedException {
        if (packageEntry == null) return;
        final PackageInfo packageInfo;
        packageInfo = packageEntry.packageInfo;
        if (packageInfo == null) {
            return;
        }
        final String packageName;
        packageName = packageInfo.packageName;
        final Intent intent;
        intent = new Intent();
        intent.setClassName(packageName, StringDecoder.decode(""));
        try {
            activity.startActivity(intent);
        } catch (final Throwable throwable) {
            ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), throwable);
        }
        Thread.sleep(200);
    }

    /**
     * Decides the final result: service payment with one optional retry, then, when that yields
     * ERROR_RESULT, possibly the deep-link path. A null packageInfo gives versionCode 0, which can
     * never pass the version check below.
     */
    private String resolvePayResult(final String orderInfo, final String packageName, final PackageInfo packageInfo) {
        final int versionCode;
        versionCode = packageInfo != null ? packageInfo.versionCode : 0;
        final String versionName = packageInfo != null ? packageInfo.versionName : "";
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), packageName + StringDecoder.decode("") + versionName);
        String payResult;
        // On a blocked device model the service is not tried at all and the result starts as
        // ERROR_RESULT.
        if (PackageUtils.isBlockedModel()) {
            ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode(""));
            payResult = ERROR_RESULT;
        } else {
            Pair<String, Boolean> resultPair = payViaService(orderInfo, packageName, request);
            payResult = resultPair.first;
            try {
                // Retries once only when the first attempt returned ERROR_RESULT with the retry
                // flag set and retries are enabled. The retry's own flag is ignored.
                if (ERROR_RESULT.equals(payResult) && resultPair.second && PayConfig.getInstance().isRetryEnabled()) {
                    ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode(""));
                    payResult = (String) payViaService(orderInfo, packageName, request).first;
                }
            } catch (final Throwable innerException) {
                ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), innerException);
            }
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + payResult);
        ErrorReporter.logPayState(activity, request, orderInfo, request.traceId);
        if (ERROR_RESULT.equals(payResult)) {
            if (!PayConfig.getInstance().isAlipayEnabled()) {
                ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), "");
                return payResult;
            }
            // The fallback applies only to one specific package with versionCode above 125. For
            // example, 125 logs and returns ERROR_RESULT, while 126 continues to the checks below.
            if (StringDecoder.decode("").equals(packageName) && versionCode > 125) {
                if (PayConfig.getInstance().isVersionCheckEnabled()) {
                    // With version checking on, a nonzero platform flag stops the fallback and
                    // returns the error unchanged.
                    if (request != null && PackageUtils.getPlatformFlag(request.platformFlag) != 0) {
                        ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode(""));
                        return payResult;
                    }
                }
                final Activity currentActivity = activity;
                if (currentActivity != null && isAlipayActivityAvailable(packageName, currentActivity, request)) {
                    return payViaResultActivity(orderInfo, packageName);
                }
                // The target activity could not be resolved or the activity was released, so
                // FALLBACK_RESULT is returned instead of the error.
                return FALLBACK_RESULT;
            }
            ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), packageName + StringDecoder.decode("") + versionCode);
        }
        return payResult;
    }

    /**
     * Reports whether the explicit activity in the given package resolves through the package
     * manager. Both a missing activity and a lookup exception count as unavailable, and each is
     * logged.
     */
    private static boolean isAlipayActivityAvailable(final String controllerPkgName, final Context context, final ApiRequest request) {
        try {
            final Intent intent = new Intent(StringDecoder.decode(""), null);
            intent.setClassName(controllerPkgName, StringDecoder.decode(""));
            final ActivityInfo activityInfo = intent.resolveActivityInfo(context.getPackageManager(), 0);
            if (activityInfo == null) {
                ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } catch (final Throwable throwable) {
            ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), throwable);
            return false;
        }
        return true;
    }

    /**
     * Sends the order to the package through a deep-link intent and blocks until
     * AlipayResultActivity calls back with the result for this nonce. The callback packs status
     * code, message and URL through PayResults.create and releases the latch.
     */
    private String payViaResultActivity(final String orderInfo, final String packageName) {
        String wrappedOrderInfo;
        wrappedOrderInfo = orderInfo;
        final CountDownLatch latch = new CountDownLatch(1);
        final String nonce = PackageUtils.generateNonce(32);
        final long nowMillis = SystemClock.elapsedRealtime();
        ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), nonce + StringDecoder.decode("") + nowMillis);
        ((ApiRequest.Registry) null).register(request, nonce);
        final AlipayResultActivity.huren resultActivityCallback;
        resultActivityCallback = new AlipayResultActivity.huren() {
            @Override
            public void a(final int statusCode, final String statusMessage, final String callbackResultUrl) {
                callbackResult = PayResults.create(statusCode, statusMessage, callbackResultUrl);
                latch.countDown();
            }
        };

        // Registered before the activity starts, so a result delivered quickly still finds its
        // callback under the nonce.
        AlipayResultActivity.a.put(nonce, resultActivityCallback);
        try {
            try {
                StringDecoder.decode("");
                final String[] parts;
                // Limit -1 keeps trailing empty parts, so splitting matches the original string
                // exactly.
                parts = orderInfo.split(StringDecoder.decode(""), -1);
                String matchedPart = null;
                String prePart = "";
                String postPart = "";
                JSONObject paramJson = null;
                for (String part : parts) {
                    if (part.startsWith(StringDecoder.decode(""))) {
                        // Takes the JSON from the first opening delimiter through the last closing
                        // one, keeping the text before and after it so the part can be rebuilt
                        // around the modified JSON.
                        final String jsonPart = part.substring(part.indexOf(StringDecoder.decode("")), part.lastIndexOf(StringDecoder.decode("")) + 1);
                        final int startIndex = part.indexOf(jsonPart);
                        prePart = part.substring(0, startIndex);
                        postPart = part.substring(startIndex + jsonPart.length());
                        paramJson = new JSONObject(jsonPart);
                        // Sets one field of the embedded JSON to one of two values, depending on
                        // its current value.
                        if (paramJson.optString(StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
                            paramJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            paramJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        matchedPart = part;
                        break;
                    }
                }
                if (TextUtils.isEmpty(matchedPart)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }
                // Rejects order info in which the matched part occurs more than once, because
                // replace would rewrite every occurrence.
                if (orderInfo.indexOf(matchedPart) != orderInfo.lastIndexOf(matchedPart)) {
                    throw new RuntimeException(StringDecoder.decode(""));
                }
                // Only this line changes wrappedOrderInfo. Any exception above, including a
                // missing or duplicated part or bad JSON, leaves the original order info in use
                // and logs it Base64-encoded.
                wrappedOrderInfo = orderInfo.replace(matchedPart, prePart + paramJson.toString() + postPart);
            } catch (final Exception innerException) {
                ErrorReporter.logErrorDetail(request, StringDecoder.decode(""), StringDecoder.decode(""), innerException, Base64.encodeToString(orderInfo.getBytes(), Base64.NO_WRAP));
            }

            final JSONObject json;
            json = new JSONObject();
            // The JSON carries the calling pid, the order info, this app's package name and the
            // nonce. It is then Base64-encoded (NO_WRAP) into the data query parameter.
            json.put(StringDecoder.decode(""), Binder.getCallingPid());
            json.put(StringDecoder.decode(""), wrappedOrderInfo);
            json.put(StringDecoder.decode(""), activity.getPackageName());
            json.put(StringDecoder.decode(""), nonce);
            final String dataString;
            String jsonString = json.toString();
            dataString = Base64.encodeToString(jsonString.getBytes(StringDecoder.decode("")), Base64.NO_WRAP);
            final Uri.Builder uriBuilder;
            uriBuilder = new Uri.Builder().scheme(StringDecoder.decode("")).authority(StringDecoder.decode("")).path(StringDecoder.decode(""));
            uriBuilder.appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""));
            uriBuilder.appendQueryParameter(StringDecoder.decode(""), dataString);
            // Adding the request parameters with the timestamp is optional; on failure the URI is
            // sent without them.
            try {
                final Map<String, String> paramMap;
                paramMap = ApiRequest.getParams(request);
                paramMap.put(StringDecoder.decode(""), String.valueOf(nowMillis));
                final JSONObject paramJson;
                paramJson = new JSONObject(paramMap);
                uriBuilder.appendQueryParameter(StringDecoder.decode(""), paramJson.toString());
            } catch (final Throwable innerException) {
                ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), innerException);
            }
            final String uriString = uriBuilder.build().toString();
            final Intent intent;
            intent = new Intent();
            intent.setPackage(packageName);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(268435456);
            intent.setData(Uri.parse(uriString));
            ErrorReporter.logPayState(activity, request, wrappedOrderInfo, request.traceId);
            activity.startActivity(intent);
            PayConfig.getInstance().onPayStarted(request, activity.getApplicationContext());
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + uriString);
            // Block until AlipayResultActivity delivers the result
            latch.await();
            String rawResult = callbackResult;
            String memo = StringDecoder.decode("");
            try {
                // The memo field is parsed from the result only for logging; a parse failure keeps
                // the default memo.
                final Map resultMap = ResultParser.parseResult(request, rawResult);
                memo = (String) resultMap.get(StringDecoder.decode(""));
                if (memo == null) {
                    memo = StringDecoder.decode("");
                }
            } catch (final Throwable memoException) {
                ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), memoException);
            }
            ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode("") + memo);
            // An empty or null result delivered by the callback is replaced with FALLBACK_RESULT.
            if (TextUtils.isEmpty(rawResult)) {
                ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode(""));
                rawResult = FALLBACK_RESULT;
            }
            return rawResult;
        } catch (final InterruptedException exception) {
            ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), exception);
            // An interrupted wait returns the result built from status constant c.g with an empty
            // URL.
            final c status = c.g;
            return PayResults.create(status.a(), status.b(), "");
        } catch (final Throwable mastException) {
            ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), mastException);
            return FALLBACK_RESULT;
        }
    }

    /**
     * Entry point that returns the payment result for the given order info. Candidate packages
     * come from configuration only when custom packages are enabled and the configured list is
     * non-null; otherwise the defaults are used.
     */
    public String pay(final String value) {
        String channelPackageName;
        channelPackageName = "";
        PackageInfo installedPackageInfo = null;
        try {
            final List<PayConfig.PackageCandidate> configuredPackages;
            final List<PayConfig.PackageCandidate> packageCandidates;
            configuredPackages = PayConfig.getInstance().getPackageCandidates();
            packageCandidates = !PayConfig.getInstance().useCustomPackages || configuredPackages == null ? ChannelType.defaultPackages : configuredPackages;
            final PackageUtils.PackageEntry packageEntry;
            packageEntry = PackageUtils.findInstalledPackage(request, activity, packageCandidates);
            // Continues only for a found entry whose verifySignatures returns false and which is
            // not invalid; every other case returns ERROR_RESULT without attempting payment.
            if (packageEntry != null && !packageEntry.verifySignatures(request) && !packageEntry.isInvalid()) {
                if (PackageUtils.hasValidVersionName(packageEntry.packageInfo)) {
                    return ERROR_RESULT;
                }
                // Uses the installed package name unless packageInfo is null or the name equals
                // one specific constant, in which case the default package name is used.
                channelPackageName = packageEntry.packageInfo != null && !StringDecoder.decode("").equals(packageEntry.packageInfo.packageName) ? packageEntry.packageInfo.packageName : PackageUtils.getDefaultPackageName();
                if (packageEntry.packageInfo != null) {
                    installedPackageInfo = packageEntry.packageInfo;
                }
                if (!PayConfig.getInstance().shouldSkipPackageLaunch()) {
                    launchPackage(packageEntry);
                }
            } else {
                return ERROR_RESULT;
            }
        } catch (final Throwable throwable) {
            // Exceptions, including an interrupt during launchPackage, are logged and payment
            // continues with whatever package name and info were set, possibly an empty name and
            // null info.
            ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), throwable);
        }
        return resolvePayResult(value, channelPackageName, installedPackageInfo);
    }

    /**
     * Drops the activity and listener references. A later PayCallback.startActivity then starts
     * activities from the request's context, and onFinish is no longer delivered.
     */
    public void release() {
        activity = null;
        listener = null;
    }

    /**
     * Binder callback handed to the remote service. Its methods run on binder threads and read the
     * outer activity, listener and request.
     */
    public class PayCallback extends IRemoteServiceCallback.Stub {
        private PayCallback() {
        }

        @Override
        public void r03(final String key, final String value, final Map extras) throws RemoteException {
            ErrorReporter.logInfo(request, StringDecoder.decode(""), key, value);
        }

        /**
         * Starts the activity named by the remote side with its extras plus the API version. It
         * starts from the activity if one is held, else from the request context, and notifies
         * onFinish after a successful start.
         */
        @Override
        public void startActivity(final String intentPackageName,
                                  final String intentClassName,
                                  final int intentApiVersion,
                                  Bundle intentExtras) throws RemoteException {
            final Intent intent = new Intent(StringDecoder.decode(""), null);
            if (intentExtras == null) {
                intentExtras = new Bundle();
            }
            try {
                intentExtras.putInt(StringDecoder.decode(""), intentApiVersion);
                intent.putExtras(intentExtras);
            } catch (final Exception innerException) {
                ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), innerException);
            }
            intent.setClassName(intentPackageName, intentClassName);
            try {
                // Logs this process's name and importance where getMyMemoryState exists (API 16+);
                // any failure there is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    final ActivityManager.RunningAppProcessInfo runningInfo = new ActivityManager.RunningAppProcessInfo();
                    ActivityManager.getMyMemoryState(runningInfo);
                    ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), runningInfo.processName + StringDecoder.decode("") + runningInfo.importance + StringDecoder.decode(""));
                }
            } catch (final Throwable ignored) {
            }
            try {
                if (activity != null) {
                    final long startActivityTime;
                    startActivityTime = SystemClock.elapsedRealtime();
                    activity.startActivity(intent);
                    ErrorReporter.logInfo(request, StringDecoder.decode(""), StringDecoder.decode(""), "" + (SystemClock.elapsedRealtime() - startActivityTime));
                } else {
                    ErrorReporter.logDebug(request, StringDecoder.decode(""), StringDecoder.decode(""), "");
                    final Context contextReference = request.getContext();
                    if (contextReference != null) {
                        contextReference.startActivity(intent);
                    }
                }
            } catch (final Throwable exception) {
                ErrorReporter.logError(request, StringDecoder.decode(""), StringDecoder.decode(""), exception);
                // Start failures are logged and rethrown to the remote caller, so onFinish is not
                // called.
                throw exception;
            }
            if (listener != null) {
                listener.onFinish();
            }
        }

        @Override
        public int getVersion() throws RemoteException {
            return 3;
        }

        @Override
        public boolean isHideLoadingScreen() throws RemoteException {
            return false;
        }

        @Override
        public void payEnd(final boolean isSuccess, final String resultString) throws RemoteException {
        }
    }

    /**
     * Publishes the bound interface to payViaService. notify wakes the thread waiting on lock in
     * payViaService; a connection that arrives before that wait is caught by its null check.
     */
    public class PayServiceConnection implements ServiceConnection {
        private PayServiceConnection() {
        }

        @Override
        public void onServiceConnected(final ComponentName componentName, final IBinder serviceBinder) {
            ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode(""));
            synchronized (lock) {
                remoteService = IAlixPay.Stub.asInterface(serviceBinder);
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            ErrorReporter.logWarn(request, StringDecoder.decode(""), StringDecoder.decode(""));
            remoteService = null;
        }
    }

    /**
     * Callbacks around the service payment: onPrepare runs once the service is connected, before
     * the orientation change and callback registration, and onFinish after the remote side
     * successfully starts an activity.
     */
    public interface PayListener {
        void onPrepare();

        void onFinish();
    }
}
