/*
 * Keeps sign-in as a flag that loginGPGS sets, and prints each call.
 */
package com.EllaNix.mygdxgame;

/**
 * Stand-in for the Google Play Games services, which are not rebuilt here. It starts signed out,
 * loginGPGS() signs it in, and every call prints one line naming the call and its argument.
 */
public class ActionResolverDesktop implements ActionResolver {

	private boolean signedIn = false;

	@Override
	public boolean getSignedInGPGS() {
		return signedIn;
	}

	@Override
	public void loginGPGS() {
		signedIn = true;
		System.out.println("loginGPGS");
	}

	@Override
	public void submitScoreGPGS(int score) {
		System.out.println("submitScoreGPGS " + score);
	}

	@Override
	public void unlockAchievementGPGS(String achievementId) {
		System.out.println("unlockAchievementGPGS " + achievementId);
	}

	@Override
	public void getLeaderboardGPGS() {
		System.out.println("getLeaderboardGPGS");
	}

	@Override
	public void getAchievementsGPGS() {
		System.out.println("getAchievementsGPGS");
	}
}
