/*
 * Signs the player in for game services and reads and writes one classic leaderboard, handing
 * results back to the game through FunctionLibrary on the GL thread. startSignInIntent launches
 * the sign-in screen with the code from getSignCode, and onSignInResult takes that screen's result
 * Intent, builds the leaderboard client, loads the first score page and asks the game to submit a
 * score. init rebuilds the client without any UI when a stored account passes hasValidAccount.
 * m_leaderboardsClient is shared state: every leaderboard method returns early while it is null,
 * so init or a successful sign-in must come first. Score lists come in pages of MAX_RESULT
 * entries, and m_scoreBuffer remembers where the next page starts.
 */
package cn.fenvotor.toolkit;

import android.app.Activity;
import android.content.Intent;

import blockpuzzle.new1010.jewelgames.puzzlegames.R;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.d.e;
import com.google.android.gms.games.d.f;
import com.google.android.gms.games.d_2;
import com.google.android.gms.games.h_2;

import org.cocos2dx.cpp.AppActivity;

public class GameServicesLibrary {
    
    /**
     * Passed to startActivityForResult in startSignInIntent and exposed through getSignCode, so
     * the result can be matched to this request.
     */
    private final int RC_SIGN_IN = 1000;
    /**
     * Request code used when showLeaderboard launches the leaderboard screen.
     */
    private final int RC_LEADERBOARD_UI = 9004;
    
    /**
     * Set once the sign-in screen is launched and cleared in onSignInResult; while it is set,
     * startSignInIntent does nothing, so a second sign-in screen is not stacked on the first.
     */
    private boolean m_isSigning = false;
    private GoogleSignInAccount m_signInAccount = null;
    /**
     * Stays null until init or onSignInResult succeeds, and is reset to null when either of them
     * throws.
     */
    private h_2 m_leaderboardsClient = null;

    /**
     * Paging state: when null, the next loadMoreScores call asks for the first page; otherwise
     * this buffer is passed back to fetch the page after it.
     */
    private f m_scoreBuffer = null;
    private final int MAX_RESULT = 25;
    
    public int getSignCode() {
        return RC_SIGN_IN;
    }

    /**
     * Leaderboard calls do nothing after this until init or sign-in runs again, and clearing the
     * buffer makes the next score load start at the first page.
     */
    public void destroy() {
        m_signInAccount = null;
        m_leaderboardsClient = null;
        if(m_scoreBuffer != null) {
            m_scoreBuffer.a();
            m_scoreBuffer = null;
        }
    }
    
    /**
     * Gives false when there is no activity, when the stored account for the activity is null, or
     * when either lookup throws; otherwise it returns the boolean from the second lookup on that
     * account.
     */
    public boolean hasValidAccount() {
        boolean result = false;
        
        final AppActivity appActivity = FunctionLibrary.getAppActivity();
        if (appActivity == null)
            return result;

        try {
            if (com.google.android.gms.auth.api.signin.a_2.a(appActivity) != null) {
                return com.google.android.gms.auth.api.signin.a_2.a(
                        com.google.android.gms.auth.api.signin.a_2.a(appActivity));
            }
        } catch (Exception e) {
        }

        return result;
    } 

    /**
     * Restores the account and client without showing any UI, but only when hasValidAccount
     * passes; on an exception both fields are cleared so callers see a plain signed-out state.
     */
    public void init() {
        if(!hasValidAccount())
            return;
       
        try {
            final AppActivity appActivity = FunctionLibrary.getAppActivity();
            if (appActivity != null) {
                m_signInAccount = com.google.android.gms.auth.api.signin.a_2.a(appActivity);
                m_leaderboardsClient = d_2.a(appActivity, m_signInAccount);
            }
        } catch (Exception e) {
            m_signInAccount = null;
            m_leaderboardsClient = null;
        }
    }
    
    /**
     * Both branches turn one page into a string and deliver it to onGetRankDataFinish. Results
     * arrive later in a callback, so m_scoreBuffer changes after this method has returned.
     */
    public void loadMoreScores() {
        if(m_leaderboardsClient == null)
            return;
        
        if(m_scoreBuffer == null) {
            final AppActivity appActivity = FunctionLibrary.getAppActivity();
            if (appActivity == null)
                return;
            
            // The board id comes from the leaderboards_classic_id string resource. Only a success
            // listener is attached, so a failed request gives the game no callback.
            m_leaderboardsClient.a(appActivity.getString(R.string.leaderboards_classic_id),2,0,MAX_RESULT,true)
                .a(new c.e.b.c.h.f<com.google.android.gms.games.a_2<h_2.a_2>>() {
                    @Override
                    public void onSuccess(com.google.android.gms.games.a_2<h_2.a_2> result) {
                        
                        try {
                            // Keeping the buffer in the field is what makes the next call take the
                            // else branch and fetch the following page.
                            m_scoreBuffer = result.a().aa();

                            // Each entry is three fields joined by ':' and entries are joined by
                            // ';', with the separator added only before the second and later
                            // entries; two entries give "a:b:c;d:e:f", and an empty page gives "".
                            String scoreData = "";
                            for (e score : m_scoreBuffer) {
                                if(!scoreData.isEmpty())
                                    scoreData += ";";
                                
                                scoreData += score.X();
                                scoreData += ":";
                                scoreData += score.da();
                                scoreData += ":";
                                scoreData += score.ia();
                            }
                            
                            // All entries are read before a() is called on the buffer and on the
                            // result's payload; the field still holds the buffer reference for the
                            // next page request.
                            m_scoreBuffer.a();

                            result.a().a();

                            if (appActivity != null) {
                                final String GetRankData = scoreData;
                                appActivity.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FunctionLibrary.onGetRankDataFinish(GetRankData);
                                    }
                                });                            
                            }
                 
                       } catch (Exception e) {
                            // Any failure clears the buffer, so the next call starts again from
                            // the first page.
                            m_scoreBuffer = null;
                       }
                 
                    }
            });
        } else {
            m_leaderboardsClient.a(m_scoreBuffer,MAX_RESULT,0)
            .a(new c.e.b.c.h.f<com.google.android.gms.games.a_2<h_2.a_2>>() {
                @Override
                public void onSuccess(com.google.android.gms.games.a_2<h_2.a_2> result) {
                    
                    try {
                        // Assigns the field and a local together so that the next call pages on
                        // from this result.
                        f scoreBuffer = m_scoreBuffer = result.a().aa();

                        String scoreData = "";
                        for (e score : scoreBuffer) {
                            if(!scoreData.isEmpty())
                                scoreData += ";";
                
                            scoreData += score.X();
                            scoreData += ":";
                            scoreData += score.da();
                            scoreData += ":";
                            scoreData += score.ia();
                        }
                        
                        scoreBuffer.a();

                        result.a().a();

                        // This callback has no captured activity, so it looks one up again before
                        // posting to the GL thread.
                        final AppActivity appActivity = FunctionLibrary.getAppActivity();
                        if (appActivity != null) {
                            final String GetRankData = scoreData;
                            appActivity.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    FunctionLibrary.onGetRankDataFinish(GetRankData);
                                }
                            });                            
                        }
                    
                    } catch (Exception e) {
                    
                    }
                
                }
            });
            
        }
        
    }
    
    /**
     * Fetches the player's own entry on the classic board and sends it to onGetMyRankDataFinish as
     * one entry, with its three fields in the same order as the paged list.
     */
    public void loadMyScores() {
        if(m_leaderboardsClient == null)
            return;
        
        final AppActivity appActivity = FunctionLibrary.getAppActivity();
        if (appActivity == null)
        return;

        m_leaderboardsClient.a(appActivity.getString(R.string.leaderboards_classic_id), 2, 0)
        .a(new c.e.b.c.h.f<com.google.android.gms.games.a_2<e>>() {
    
            @Override
            public void onSuccess(com.google.android.gms.games.a_2<e> result) {
                
                // A null or bad result throws inside this block and is swallowed, so no callback
                // reaches the game.
                try {
                    e score = result.a();
                    
                    String scoreData = "";
                    scoreData += score.X();
                    scoreData += ":";
                    scoreData += score.da();
                    scoreData += ":";
                    scoreData += score.ia();
                
                    if (appActivity != null) {
                        final String GetRankData = scoreData;
                        appActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                FunctionLibrary.onGetMyRankDataFinish(GetRankData);
                            }
                        });                            
                    }
                    
                } catch (Exception e) {
                    
                }
            }
        });
        
    }
    
    /**
     * m_isSigning is cleared first, so another sign-in can start even when data is null or sign-in
     * failed. Any exception clears the account and client.
     */
    public void onSignInResult(Intent data) {
        
        m_isSigning = false;
        
        if (data == null)
            return;
            
        try {
            com.google.android.gms.auth.api.signin.e result = c.e.b.c.a.a.a_2.j.a(data);
            if (result.b()) {
                final AppActivity appActivity = FunctionLibrary.getAppActivity();
                if (appActivity != null) {
                    m_signInAccount = result.a();
                    m_leaderboardsClient = d_2.a(appActivity, m_signInAccount);
                    
                    // If a buffer is left over from earlier paging, this asks for the next page,
                    // not the first.
                    loadMoreScores();
                    
                    // The game is asked to submit its score only after the client exists, because
                    // submitScore returns early without it.
                    appActivity.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            FunctionLibrary.submitScoreAfterLogin();
                        }
                    });                            
                }
            }
        } 
        catch (Exception e) {
            m_signInAccount = null;
            m_leaderboardsClient = null;
        }
    }

    /**
     * Does nothing without a client. A null Intent or an exception while launching the screen is
     * ignored.
     */
    public void showLeaderboard() {
        if(m_leaderboardsClient != null) {
            m_leaderboardsClient.h().a(new c.e.b.c.h.f<Intent>() {
                @Override
                public void onSuccess(Intent intent) {
                    final Activity appActivity = FunctionLibrary.getAppActivity();
                    if(appActivity != null && intent != null) {
                        try {
                            appActivity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }
    
    /**
     * Needs an activity and no sign-in already in progress.
     */
    public void startSignInIntent() {
        
        Activity appActivity = FunctionLibrary.getAppActivity();
        if(appActivity == null)
            return;
        if(m_isSigning)
            return;
            
        try {
            appActivity.startActivityForResult(
                    com.google.android.gms.auth.api.signin.a_2.a(appActivity, GoogleSignInOptions.g).h(),
                    RC_SIGN_IN);
            // The flag is set only after the launch call returns; if the launch throws it stays
            // false, so a retry is allowed.
            m_isSigning = true;
        } catch (Exception e) {
        }
    }

    /**
     * Only board 1 is mapped, to the classic leaderboard; any other value is ignored, as is any
     * call made before a client exists.
     */
    public void submitScore(int board,int score) {
    
        final Activity appActivity = FunctionLibrary.getAppActivity();
        if(appActivity == null)
            return;
            
        if(m_leaderboardsClient == null)
            return;

        if (1 == board) {
            m_leaderboardsClient.a( appActivity.getString(R.string.leaderboards_classic_id), score);
        }
    
    }
    
}
