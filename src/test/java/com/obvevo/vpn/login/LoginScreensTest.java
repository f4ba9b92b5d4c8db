/*
 * Walks the account screens as a user would against BackendServer. It covers sign-up with the
 * mailed code, registration with an invitation code, password reset, a wrong password, the
 * device-limit dialog, and the forms' checks made before any request. Unlike the other screen
 * tests, it sets up its own server and guest sign-in and keeps its own helpers. Every activity it
 * opens is recorded so tearDown can pause, stop and destroy it before the server stops. Its
 * waitFor sleeps before idling the looper and gives up after ten real seconds, and its await
 * counts null as not yet posted.
 */
package com.obvevo.vpn.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.obvevo.vpn.R;
import com.obvevo.vpn.dialog.UserBeyondTipsDialog;
import com.obvevo.vpn.login.vm.LoginVm;
import com.obvevo.vpn.manager.UserManager;
import com.obvevo.vpn.user.bean.InviteBean;
import com.obvevo.vpn.user.vm.UserVm;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The account screens against the stand-in server, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    /**
     * The one address every test signs up with and looks up with mailedCode.
     */
    private static final String EMAIL = "ann@example.com";

    private standin.server.BackendServer server;
    /**
     * Controllers of every activity built through open, torn down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = standin.server.BackendServer.start();
        // The URL exists only once the server has started, so the property is set before any view
        // model makes a request.
        System.setProperty("vpn.baseUrl", server.baseUrl());
        // Each test starts out as device A.
        device("device-a");
        // The guest sign-in MainActivity makes on start; register binds the email to this guest.
        await(new LoginVm().loginEmail("", "", 1));
    }

    @After
    public void tearDown() throws Exception {
        // Lets the answers to the screens' action records arrive and be handed on: EventBus's
        // main-thread poster stalls for good if a test ends with its message still queued.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Destroyed after the looper has been drained and before the server stops.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("vpn.baseUrl");
    }

    @Test
    public void signUpWithTheMailedCodeThenLogIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // tvSignUp starts BindEmailActivity; the started intent is taken from the shadow and used
        // to build that screen.
        click(login, R.id.tvSignUp);
        BindEmailActivity bind = open(BindEmailActivity.class, shadowOf(login).getNextStartedActivity());
        type(bind, R.id.editEmail, EMAIL);
        click(bind, R.id.btnSendCode);
        waitForToast(bind.getString(R.string.txt_sent_successfully));
        // After a successful send, the send button stays disabled.
        assertFalse(bind.findViewById(R.id.btnSendCode).isEnabled());
        // The code is the one BackendServer recorded for this address.
        type(bind, R.id.editCode, server.mailedCode(EMAIL));
        type(bind, R.id.editPwd, "secret-1");
        type(bind, R.id.editPwdAgain, "secret-1");
        click(bind, R.id.btnSubmit);
        // The screen finishes only once the server has accepted the registration.
        waitFor(bind::isFinishing);

        // The sign-up screen hands email and password back to the login form.
        assertEquals(EMAIL, text(login, R.id.editEmail));
        assertEquals("secret-1", text(login, R.id.editPwd));
        // Logging in with the handed-back values must finish the login screen and store the user
        // with this email.
        click(login, R.id.tvLogin);
        waitFor(login::isFinishing);
        assertEquals(login.getString(R.string.login_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(EMAIL, UserManager.getInstance().getUserInfo().email);
    }

    @Test
    public void registerWithAnInviteCodeSignsInAndCountsForTheInviter() throws Exception {
        // The guest setUp signed in on device A is the inviter.
        String inviterCode = UserManager.getInstance().getUserInfo().userCode;
        // Registration runs on device B, a different device from the inviter's.
        device("device-b");
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.phone_view, EMAIL);
        click(register, R.id.send_code);
        waitForToast(register.getString(R.string.txt_sent_successfully));
        type(register, R.id.password_view, "secret-1");
        type(register, R.id.phone_code_view, server.mailedCode(EMAIL));
        type(register, R.id.yaoqing_code_view, inviterCode);
        click(register, R.id.submit_view);
        waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.login_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(EMAIL, UserManager.getInstance().getUserInfo().email);

        device("device-a");
        await(new LoginVm().loginEmail("", "", 1));
        // Device A signs in again so inviteInfo is asked as the inviter, who must now count one
        // invite.
        assertEquals("1", ((InviteBean) await(new UserVm().inviteInfo())).getTotalInvitedNum());
    }

    @Test
    public void resetThePasswordWithTheMailedCode() throws Exception {
        // The account is created through the view model before any screen opens.
        signUp("old-pass");
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.tvForgetPwd);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        type(forget, R.id.editEmail, EMAIL);
        click(forget, R.id.btnSendCode);
        waitForToast(forget.getString(R.string.txt_sent_successfully));
        type(forget, R.id.editCode, server.mailedCode(EMAIL));
        click(forget, R.id.btnNext);
        // btnNext starts the next screen only after the server replies. peek polls for the intent
        // without consuming it, so get can take it below.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, shadowOf(forget).getNextStartedActivity());
        type(reset, R.id.editPwd, "new-pass");
        type(reset, R.id.editPwdAgain, "new-pass");
        click(reset, R.id.btnSubmit);
        waitForToast(reset.getString(R.string.txt_password_reset_success_tips));

        // The reset screen hands the new password back to the login form.
        assertEquals("new-pass", text(login, R.id.editPwd));
        // Advancing the fake clock by 1.5 seconds lets whatever the screens scheduled run, after
        // which both must have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(reset.isFinishing() && forget.isFinishing());
        // The old password now gets an error string back, while the new one gets a user.
        assertTrue(await(new LoginVm().loginEmail(EMAIL, "old-pass", 2)) instanceof String);
        assertFalse(await(new LoginVm().loginEmail(EMAIL, "new-pass", 2)) instanceof String);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        signUp("secret-1");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.editEmail, EMAIL);
        type(login, R.id.editPwd, "not-it");
        click(login, R.id.tvLogin);
        // The server's exact message for this password is fetched through the view model, then
        // expected as the screen's toast.
        Object message = await(new LoginVm().loginEmail(EMAIL, "not-it", 2));
        waitForToast((String) message);
        assertFalse(login.isFinishing());
        // A failed login stores no logged-in user.
        assertNull(UserManager.getInstance().getLoginUserInfo());
    }

    @Test
    public void overTheDeviceLimitTheDialogLogsOutAndOpensLogin() throws Exception {
        signUp("secret-1");
        await(new LoginVm().loginEmail(EMAIL, "secret-1", 2));
        // Device A's token is kept so it can be put back after the other devices sign in.
        String tokenA = MMKV.defaultMMKV().decodeString("token");
        // Two more devices sign in (the stand-in allows two), which revokes device A's token.
        device("device-b");
        await(new LoginVm().loginEmail(EMAIL, "secret-1", 2));
        device("device-c");
        await(new LoginVm().loginEmail(EMAIL, "secret-1", 2));
        device("device-a");
        // Putting the revoked token back makes device A's next request use it.
        MMKV.defaultMMKV().encode("token", tokenA);

        LoginActivity screen = open(LoginActivity.class, null);
        // Fetching user info with the revoked token must bring up UserBeyondTipsDialog over the
        // open screen.
        new UserVm().getUserInfo().observeForever(o -> { });
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserBeyondTipsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button must dismiss the dialog and start LoginActivity, then clear the token and the
        // stored user. The wait below allows the clearing to come later.
        dialog.findViewById(R.id.btnLogInLocally).performClick();

        assertFalse(dialog.isShowing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        waitFor(() -> MMKV.defaultMMKV().decodeString("token") == null);
        assertNull(UserManager.getInstance().getLoginUserInfo());
    }

    @Test
    public void theFormsStopBeforeTheServerOnBadInput() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // The login form refuses, in turn, an empty email, a malformed one, and a missing
        // password.
        expectToast(login, R.id.tvLogin, R.string.description_151);
        type(login, R.id.editEmail, "ann.example.com");
        expectToast(login, R.id.tvLogin, R.string.txt_email_error);
        type(login, R.id.editEmail, EMAIL);
        expectToast(login, R.id.tvLogin, R.string.txt_password_empty);

        BindEmailActivity bind = open(BindEmailActivity.class, null);
        expectToast(bind, R.id.btnSendCode, R.string.email_empty_hint);
        // A send refused on the device leaves the button enabled, unlike a successful one.
        assertTrue(bind.findViewById(R.id.btnSendCode).isEnabled());
        type(bind, R.id.editEmail, EMAIL);
        // The sign-up form checks the code, the password, the confirmation and whether the two
        // match, in that order, with one toast per tap.
        expectToast(bind, R.id.btnSubmit, R.string.verification_code_empty_hint);
        type(bind, R.id.editCode, "123456");
        expectToast(bind, R.id.btnSubmit, R.string.txt_new_password_empty_hint);
        type(bind, R.id.editPwd, "a1");
        expectToast(bind, R.id.btnSubmit, R.string.txt_confirm_new_password_empty_hint);
        type(bind, R.id.editPwdAgain, "a2");
        expectToast(bind, R.id.btnSubmit, R.string.txt_password_not_same_hint);

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, R.id.editEmail, "ann@");
        expectToast(forget, R.id.btnNext, R.string.txt_email_error);
        type(forget, R.id.editEmail, EMAIL);
        expectToast(forget, R.id.btnNext, R.string.verification_code_empty_hint);

        ResetPasswordActivity reset = open(ResetPasswordActivity.class, null);
        expectToast(reset, R.id.btnSubmit, R.string.txt_new_password_empty_hint);
        type(reset, R.id.editPwd, "a1");
        type(reset, R.id.editPwdAgain, "a2");
        expectToast(reset, R.id.btnSubmit, R.string.txt_password_not_same_hint);
        // No code was ever mailed, so every refusal above stopped before reaching the server.
        assertNull(server.mailedCode(EMAIL));
    }

    // ---- helpers ----

    /** Registers EMAIL on the current guest through the view model the sign-up screen uses. */
    private void signUp(String password) throws Exception {
        LoginVm vm = new LoginVm();
        assertEquals("success", await(vm.sendEmailCode(EMAIL, 1)));
        assertEquals("success", await(vm.register(EMAIL, server.mailedCode(EMAIL), password, password)));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Every controller is recorded so tearDown can destroy its activity.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void device(String id) {
        // The same device switch as BackendTestBase.useDevice, made through Robolectric's
        // application.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted, so a toast raised on the device is there at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void expectToast(Activity a, int button, int message) {
        // Reset first so that a toast from an earlier step cannot satisfy the check.
        ShadowToast.reset();
        click(a, button);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Object await(LiveData<Object> data) throws InterruptedException {
        AtomicReference<Object> value = new AtomicReference<>();
        // A null post leaves the reference empty, so this await times out on null instead of
        // returning it.
        data.observeForever(value::set);
        waitFor(() -> value.get() != null);
        return value.get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten real seconds. Each round sleeps and then idles, so values posted from OkHttp's
        // thread get delivered.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
