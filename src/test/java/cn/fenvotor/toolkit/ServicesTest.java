/*
 * Checks FunctionLibrary's analytics, remote config and intent helpers. Logged events appear under
 * the "FA" log tag, and remote config hands the game its default through setRemoteBool. Share,
 * rate and mail start the expected intents, and after exit none of these calls does anything.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ServicesTest extends AppTestBase {

    private static List<String> events() {
        // Each message is "event" and the name, then key=value for a parameter, for example "event
        // score points=120".
        return ShadowLog.getLogsForTag("FA").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void logEventsReachAnalytics() throws Exception {
        // m_firebaseAnalytics is set some time after start, so logging waits until it exists.
        until(() -> FunctionLibrary.m_firebaseAnalytics != null);
        FunctionLibrary.logEvent("level_start");
        FunctionLibrary.logEventSS("level_end", "result", "won");
        FunctionLibrary.logEventSI("score", "points", 120);
        assertEquals(List.of("event level_start", "event level_end result=won", "event score points=120"), events());
    }

    @Test
    public void remoteConfigSendsTheDefaultValue() throws Exception {
        // The expected value is read from the defaults resource itself, so the test follows
        // whatever show_opt_arabic holds there rather than a fixed true or false.
        String defaults = new String(Files.readAllBytes(Paths.get("res/xml/remote_config_defaults.xml")));
        Matcher value = Pattern.compile("<key>show_opt_arabic</key>\\s*<value>(\\w+)</value>").matcher(defaults);
        assertTrue(value.find());
        FunctionLibrary.fetchRemoteConfig();
        untilCalled("setRemoteBool(" + value.group(1) + ", false)");
    }

    @Test
    public void shareRateAndMailStartTheirIntents() {
        FunctionLibrary.doShare();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share is a chooser wrapping a plain-text send whose text ends with this package's
        // store path.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));

        FunctionLibrary.doRate();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                rate.getDataString());

        FunctionLibrary.doSendEmail();
        // The mail intent is also wrapped in a chooser; its body is only the device model and
        // Android release in parentheses.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(!mail.getStringExtra(Intent.EXTRA_SUBJECT).isEmpty());
        assertEquals("(" + Build.MODEL + ", " + Build.VERSION.RELEASE + ")", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nothingHappensWithoutTheActivity() throws Exception {
        until(() -> FunctionLibrary.m_firebaseAnalytics != null);
        // After exit, none of these calls logs an event, reaches native code or starts an
        // activity.
        exitApp();
        FunctionLibrary.logEvent("level_start");
        FunctionLibrary.logEventSS("level_end", "result", "won");
        FunctionLibrary.logEventSI("score", "points", 120);
        FunctionLibrary.fetchRemoteConfig();
        FunctionLibrary.doShare();
        FunctionLibrary.doRate();
        FunctionLibrary.doSendEmail();
        settle(200);
        assertTrue(events().isEmpty());
        assertTrue(ShadowFunctionLibrary.calls.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
