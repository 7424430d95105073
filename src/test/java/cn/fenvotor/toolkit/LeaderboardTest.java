/*
 * Checks the Game Services path through FunctionLibrary. Showing the leaderboard unsigned starts a
 * sign-in screen with request code 1000, whose result AppActivity routes to onSignInResult. A
 * signed player's scores then come back page by page as onGetRankDataFinish strings of
 * rank:name:score entries joined by ";". Scores outlast an exit, and the leaderboard opens with
 * request code 9004.
 */
package cn.fenvotor.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import blockpuzzle.new1010.jewelgames.puzzlegames.R;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.d_2;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.ShadowFunctionLibrary;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class LeaderboardTest extends AppTestBase {

    /**
     * The result a sign-in returns, with the account name under AccountManager.KEY_ACCOUNT_NAME.
     */
    private static Intent account(String name) {
        return new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name);
    }

    /** Shows the leaderboard unsigned, and answers the sign-in screen that it starts with this result. */
    private void signIn(Intent result) throws Exception {
        FunctionLibrary.showLeaderboard();
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, signIn.requestCode);
        // receiveResult drives AppActivity.onActivityResult with the same request code, which
        // passes the data to FunctionLibrary.onSignInResult.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, result);
    }

    private String lastRankData() {
        String last = null;
        for (String call : ShadowFunctionLibrary.calls) {
            if (call.startsWith("onGetRankDataFinish(")) {
                last = call;
            }
        }
        return last;
    }

    /** The page of rank data that holds these ranks of the 50 other players, p50 first. */
    private static String othersRanked(int firstRank, int lastRank) {
        StringBuilder page = new StringBuilder("onGetRankDataFinish(");
        for (int rank = firstRank; rank <= lastRank; rank++) {
            // Example: othersRanked(1, 2) gives "onGetRankDataFinish(1:p50:500;2:p49:490)"; the
            // other player at each rank is 51 - rank, scoring ten times that number.
            int other = 51 - rank;
            page.append(rank == firstRank ? "" : ";").append(rank).append(":p").append(other).append(':').append(other * 10);
        }
        return page + ")";
    }

    @Test
    public void unsignedShowLeaderboardStartsSignIn() {
        FunctionLibrary.showLeaderboard();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
    }

    @Test
    public void signInLoadsScoresAndAsksForTheScore() throws Exception {
        signIn(account("alice"));
        untilCalled("submitScoreAfterLogin()");
        // With no scores submitted yet, the load reports onGetRankDataFinish() with nothing
        // inside.
        untilCalled("onGetRankDataFinish()");
    }

    @Test
    public void signedInPlayerSubmitsLoadsPagesAndShowsTheLeaderboard() throws Exception {
        String board = activity.getString(R.string.leaderboards_classic_id);
        // The loop covers p1 to p50 with other * 10, that is 10 to 500 points, matching what
        // othersRanked expects.
        for (int other = 1; other <= 50; other++) {
            d_2.a(activity, new GoogleSignInAccount("p" + other)).a(board, other * 10L);
        }
        signIn(account("alice"));
        untilCalled("submitScoreAfterLogin()");
        FunctionLibrary.submitScore(1, 5);

        // Pages hold 25 entries: ranks 1 to 25, then 26 to 50, then alice alone at rank 51, since
        // her 5 points are below every other score.
        untilCalled(othersRanked(1, 25));
        FunctionLibrary.loadMoreScores();
        untilCalled(othersRanked(26, 50));
        FunctionLibrary.loadMoreScores();
        untilCalled("onGetRankDataFinish(51:alice:5)");

        FunctionLibrary.loadMyScores();
        untilCalled("onGetMyRankDataFinish(51:alice:5)");

        FunctionLibrary.showLeaderboard();
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Once signed in, showLeaderboard starts the leaderboard screen with code 9004 instead of
        // a sign-in.
        assertEquals(9004, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void playersAreRankedAndKeepTheirBestScore() throws Exception {
        signIn(account("alice"));
        untilCalled("submitScoreAfterLogin()");
        FunctionLibrary.submitScore(1, 10);
        // Passing bob's account switches the player without a sign-in screen. His 20 after 30
        // leaves 30 as his best, and the 99 sent with first argument 2 does not appear on this
        // board.
        FunctionLibrary.onSignInResult(account("bob"));
        FunctionLibrary.submitScore(1, 30);
        FunctionLibrary.submitScore(1, 20);
        FunctionLibrary.submitScore(2, 99);
        FunctionLibrary.loadMyScores();
        untilCalled("onGetMyRankDataFinish(1:bob:30)");
        exitApp();

        ShadowFunctionLibrary.calls.clear();
        // A fresh activity after the exit still returns both players, bob first with 30 and alice
        // with 10.
        ActivityController<AppActivity> next = Robolectric.buildActivity(AppActivity.class).setup();
        FunctionLibrary.loadMoreScores();
        untilCalled("onGetRankDataFinish(1:bob:30;2:alice:10)");
        next.pause().stop().destroy();
    }

    @Test
    public void failedSignInsSignNobodyIn() throws Exception {
        // A result with no account name and a null result both leave nobody signed in, so
        // loadMoreScores reports nothing and starts no new sign-in screen.
        signIn(new Intent());
        FunctionLibrary.onSignInResult(null);
        FunctionLibrary.loadMoreScores();
        FunctionLibrary.loadMoreScores();
        settle(200);
        assertTrue(ShadowFunctionLibrary.calls.isEmpty());
        assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
