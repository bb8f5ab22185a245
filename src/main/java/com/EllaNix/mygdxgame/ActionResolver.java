/*
 * Sign-in, score, achievement and display requests the game sends to its game services; each
 * platform passes its implementation to Spaceship's constructor.
 */
package com.EllaNix.mygdxgame;

/**
 * The game services (sign-in, leaderboard and achievements) that the platform hands to the game.
 */
public interface ActionResolver {

	public boolean getSignedInGPGS();

	public void loginGPGS();

	public void submitScoreGPGS(int score);

	public void unlockAchievementGPGS(String achievementId);

	public void getLeaderboardGPGS();

	public void getAchievementsGPGS();
}
