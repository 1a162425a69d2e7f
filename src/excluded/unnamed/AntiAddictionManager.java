/*
 * Drives the game login and play-time-limit dialog flow: it builds the dialogs, answers their
 * listener callbacks, and sends login and register requests through AccountService and
 * RegisterService. A successful login is saved to AccountStore and, when asked, starts
 * PlayTimeMonitor with this object as its listener; failures go back to the LoginView, the shared
 * LoginCallback or the hint dialog. The callback field is shared state set by
 * setCallbackAndShowHint or loginAsGuest and is null-checked at each use, so events before either
 * call only reach the dialogs. The hint, register, privacy and tip dialogs are built in the
 * constructor; the loading, extra, check and protocol dialogs are created on first show and then
 * reused.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.xiang.yun.component.beans.GameAccountLoginResponse;
import com.xiang.yun.component.views.BaseAntiDialog;

import java.text.ParseException;

public class AntiAddictionManager implements HintDialog.Listener, RegisterDialog.Listener, PrivacyDialog.Listener, TipDialog.Listener, PlayTimeListener, AntiAddictionService {
    /**
     * Only set when SdkConfig enables tourist dialogs; it then also serves as hintDialog and as
     * the LoginView for the login that follows a registration.
     */
    private TouristDialog touristDialog;
    /**
     * Either the tourist dialog or a HintDialog, chosen once in the constructor; showHintDialog
     * always shows whichever one this holds.
     */
    private BaseAntiDialog hintDialog;
    private BaseAntiDialog registerDialog;
    private BaseAntiDialog privacyDialog;
    private BaseAntiDialog tipDialog;
    /**
     * Filled lazily by showCheckDialog, not by showLogout, which builds its own confirm dialog on
     * each call.
     */
    private BaseAntiDialog logoutDialog;
    private BaseAntiDialog protocolDialog;
    private BaseAntiDialog loadingDialog;
    private BaseAntiDialog extraDialog;
    private AccountService accountService;
    private RegisterService registerService;
    /**
     * Shared listener for login, register, tourist and link events; null until
     * setCallbackAndShowHint or loginAsGuest assigns it, and replaced by each such call.
     */
    private LoginCallback callback;

    public AntiAddictionManager() {
        // The tourist dialog takes over the hint role, so a back press inside it reaches
        // onHintRequested and reshows the same dialog.
        if (SdkConfig.getInstance().useTouristDialog()) {
            this.touristDialog = TouristDialog.create(new TouristDialog.Listener() {
                @Override
                public void onRegisterClicked() {
                    AntiAddictionManager.this.showRegisterDialogAgain();
                }

                @Override
                public void onRegisterSubmitted(final RegisterView listener, String nickName, String password) {
                    // A registration from the tourist dialog uses the device ID for both the code
                    // and bizCode arguments of requestRegister.
                    AntiAddictionManager.this.requestRegister(listener, nickName, password, DeviceUtils.getDeviceId(Utils.getApp()), DeviceUtils.getDeviceId(Utils.getApp()));
                }

                @Override
                public void onBackClicked() {
                    AntiAddictionManager.this.onHintRequested();
                }

                @Override
                public void onPrivacyPolicyClicked() {
                    AntiAddictionManager.this.onPrivacyPolicyClicked();
                }

                @Override
                public void onUserProtocolClicked() {
                    AntiAddictionManager.this.onUserProtocolClicked();
                }
            });
            this.hintDialog = this.touristDialog;
        } else {
            this.hintDialog = HintDialog.create(this);
        }

        // These must exist before any show call, since showRegisterDialog, showPrivacyDialog and
        // showTipDialog call show without a null check.
        this.registerDialog = RegisterDialog.create(this);
        this.privacyDialog = PrivacyDialog.create(this);
        this.tipDialog = TipDialog.create(this);
        this.accountService = new AccountService();
        this.registerService = new RegisterService();
    }

    /**
     * Null-tolerant, so lazy dialogs that were never created count as not showing.
     */
    private boolean isDialogShowing(BaseAntiDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /**
     * While the play-time monitor runs, the protocol dialog replaces the per-view error; the
     * shared callback is told of the failure in both cases.
     */
    private void handleLoginFailure(LoginView listener, String errorMessage) {
        if (PlayTimeMonitor.getInstance().isStarted()) {
            this.showProtocolDialog();
        } else if (listener != null) {
            listener.onLoginFailed(errorMessage);
        }

        if (this.callback != null) {
            this.callback.onLoginFailed(errorMessage);
        }

    }

    /**
     * Clears AccountStore before saving so nothing from a previous account survives;
     * notifyCallback and navigateToHome let silent re-logins skip the callback and the
     * PlayTimeMonitor start.
     */
    private void handleLoginSuccess(LoginView listener, String nickName, GameAccountLoginResponse response, boolean notifyCallback, boolean navigateToHome) {
        if (listener != null) {
            listener.onLoginSuccess();
        }

        AccountStore.getInstance().reset();
        // The cast drops any fractional part of the juvenile hour limit before it is stored.
        int maxHour = (int)response.getJuvenilesPlayGameMaxHour();
        AccountStore.getInstance().saveLogin(nickName, response.getToken(), response.getDeviceId(), maxHour, response.getIsAdult());
        if (this.callback != null && notifyCallback) {
            this.callback.onLoginSuccess(response);
        }

        if (navigateToHome) {
            this.enterMainScreen();
        }

    }

    private void notifyRegisterFailure(RegisterView listener, String message) {
        if (listener != null) {
            listener.onRegisterFailed(message);
        }

    }

    /**
     * In tourist mode the new account is logged in at once with the device ID as both name and
     * password, the same values onRegisterSubmitted registered; otherwise the register view is
     * told and the hint dialog is shown.
     */
    private void handleRegisterSuccess(RegisterView listener) {
        if (this.callback != null) {
            this.callback.onRegisterSuccess();
        }

        if (SdkConfig.getInstance().useTouristDialog()) {
            this.loginWithAccount(this.touristDialog, DeviceUtils.getDeviceId(Utils.getApp()), DeviceUtils.getDeviceId(Utils.getApp()));
        } else {
            if (listener != null) {
                listener.onRegisterSuccess();
                listener.onRegisterFinished();
            }

            this.showHintDialog();
        }

    }

    private void showHintDialog() {
        this.hintDialog.show();
    }

    /**
     * A new confirm dialog is created per call; on confirm the stored account is logged out before
     * the caller's listener runs.
     */
    private void showLogoutDialog(LogoutListener callback) {
        LogoutConfirmDialog.create(() -> {
            AccountStore.getInstance().logout();
            if (callback != null) {
                callback.onLogout();
            }

        }).show();
    }

    private void showPrivacyDialog() {
        this.privacyDialog.show();
    }

    private void showRegisterDialog() {
        this.registerDialog.show();
    }

    /**
     * Re-login with a stored token; success goes through handleLoginSuccess with no view, while
     * failure shows a long Toast, reopens the hint dialog and clears the stored account.
     */
    private void requestAccountLogin(String nickName, String password, boolean callbackFlag, boolean navigateToHome) {
        this.accountService.loginWithToken(nickName, password, new RequestCallback<GameAccountLoginResponse>() {
            @Override
            public void onSuccess(GameAccountLoginResponse response) {
                AntiAddictionManager.this.handleLoginSuccess(null, nickName, response, callbackFlag, navigateToHome);
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(ContextHolder.getContext(), message, 1).show();
                AntiAddictionManager.this.showHintDialog();
                AccountStore.getInstance().logout();
            }
        });
    }

    /**
     * Failures reach only the view; success also informs the shared callback through
     * handleRegisterSuccess. RegisterService.register takes code and bizCode before the name and
     * password.
     */
    private void requestRegister(final RegisterView listener, String nickName, String password, String code, String bizCode) {
        this.registerService.register(code, bizCode, nickName, password, new RequestCallback<Object>() {
            @Override
            public void onFail(String message) {
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + message);
                AntiAddictionManager.this.notifyRegisterFailure(listener, message);
            }

            @Override
            public void onSuccess(Object data) {
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + data);
                AntiAddictionManager.this.handleRegisterSuccess(listener);
            }
        });
    }

    /**
     * Passing this as the PlayTimeListener routes the monitor's events back to this manager.
     */
    private void enterMainScreen() {
        PlayTimeMonitor.getInstance().start(this);
    }

    @Override
    public void showHintDialogAgain() {
        this.showHintDialog();
    }

    @Override
    public void enterTouristMode() {
        LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        AccountStore.getInstance().enterTouristMode();
        if (this.callback != null) {
            this.callback.onTouristModeEnter();
        }

        this.enterMainScreen();
    }

    @Override
    public void loginWithAccount(final LoginView listener, final String nickName, String password) {
        this.accountService.login(nickName, password, new RequestCallback<GameAccountLoginResponse>() {
            @Override
            public void onSuccess(GameAccountLoginResponse response) {
                AntiAddictionManager.this.handleLoginSuccess(listener, nickName, response, true, true);
            }

            @Override
            public void onFail(String message) {
                AntiAddictionManager.this.handleLoginFailure(listener, message);
            }
        });
    }

    @Override
    public void showTipDialog() {
        this.tipDialog.show();
    }

    @Override
    public void showPrivacyDialogAgain() {
        this.showPrivacyDialog();
    }

    @Override
    public void showRegisterDialogAgain() {
        this.showRegisterDialog();
    }

    @Override
    public void showLogout(LogoutListener callback) {
        this.showLogoutDialog(callback);
    }

    @Override
    public void onLoginRequested(LoginView listener, String nickName, String password, boolean agree) {
        if (!agree) {
            listener.onAgreementRequired();
        } else if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(password)) {
            this.loginWithAccount(listener, nickName, password);
        } else {
            listener.onEmptyInput();
        }

    }

    @Override
    public void loginAsGuestAuto(LoginCallback callback) {
        this.loginAsGuest(true, false, callback);
    }

    @Override
    public boolean isAnyDialogShowing() {
        BaseAntiDialog[] dialogArray = new BaseAntiDialog[]{this.hintDialog, this.privacyDialog, this.registerDialog, this.tipDialog, this.protocolDialog, this.logoutDialog, this.loadingDialog, this.extraDialog};
        boolean isShowing = false;
        BaseAntiDialog[] dialogs = dialogArray;
        int count = dialogArray.length;

        for(int index = 0; index < count; ++index) {
            BaseAntiDialog dialog = dialogs[index];
            if (isShowing || this.isDialogShowing(dialog)) {
                isShowing = true;
            }
        }

        return isShowing;
    }

    @Override
    public void showLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = AntiDialogFactory.create(1);
        }

        this.loadingDialog.show();
    }

    @Override
    public BaseAntiDialog showExtraDialog() {
        if (this.extraDialog == null) {
            this.extraDialog = AntiDialogFactory.create(2);
        }

        this.extraDialog.show();
        return this.extraDialog;
    }

    @Override
    public void onHintRequested() {
        this.showHintDialog();
    }

    @Override
    public void onHintRequestedAgain() {
        this.showHintDialog();
    }

    @Override
    public void showCheckDialog() {
        if (this.logoutDialog == null) {
            this.logoutDialog = AntiDialogFactory.create(0);
        }

        this.logoutDialog.show();
    }

    @Override
    public void onPrivacyPolicyClicked() {
        if (this.callback != null) {
            this.callback.onPrivacyPolicyClicked();
        }

    }

    @Override
    public void onUserProtocolClicked() {
        if (this.callback != null) {
            this.callback.onUserProtocolClicked();
        }

    }

    @Override
    public void onHintRequestedThird() {
        this.showHintDialog();
    }

    @Override
    public void setCallbackAndShowHint(LoginCallback callback) {
        this.callback = callback;
        this.showHintDialog();
    }

    @Override
    public void showProtocolDialog() {
        if (this.protocolDialog == null) {
            this.protocolDialog = new ProtocolDialog();
        }

        this.protocolDialog.show();
    }

    @Override
    public void validateAndRegister(RegisterView listener, String nickName, String password, String confirmPassword, String birthDate, String registerPassword, boolean agree) {
        if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword) && !TextUtils.isEmpty(birthDate) && !TextUtils.isEmpty(registerPassword)) {
            if (!birthDate.equals(registerPassword)) {
                listener.onInvalidInput();
            } else {
                String ageCheckResult = StringDecoder.decode("");

                // If AgeChecker throws ParseException, the preset value from StringDecoder is kept
                // and tested instead.
                try {
                    ageCheckResult = AgeChecker.check(password);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(ageCheckResult)) {
                    listener.onAgeCheckFailed(ageCheckResult);
                } else if (!agree) {
                    listener.onAgreementRequired();
                } else {
                    this.requestRegister(listener, nickName, password, confirmPassword, birthDate);
                }
            }
        } else {
            listener.onInvalidInput();
        }

    }

    @Override
    public void loginAsGuest(boolean navigateToHome, boolean callbackFlag, LoginCallback callback) {
        this.callback = callback;
        AccountStore manager = AccountStore.getInstance();
        String token = manager.getToken();
        this.requestAccountLogin(manager.getAccount(), token, callbackFlag, navigateToHome);
    }

    @Override
    public void invokeActionCallback() {
        ActionCallback actionCallback = SdkConfig.getInstance().getActionCallback();
        if (actionCallback != null) {
            actionCallback.invoke();
        }

    }
}
