/*
 * Runs the game's activity: it loads textures, sounds and menu sprites, builds one scene whose
 * child scene is the Track, and drives each run with a 0.1 s timer that advances distance and
 * total play time. Public methods such as startGame, reStartGame, pauseGame, setMainMenue and the
 * tutorial methods move panels on or off screen and flip the gameStart, isGamePaused, isGameStop
 * and Hit flags that gate the timer. When a collision ends a run, upDateBestScore stores counters
 * and best scores in numbered MyDataBase slots and posts achievement and leaderboard work to the
 * UI thread. An achievement unlock is only posted while its local status in the same database
 * reads -1.
 */
package com.obvaDex;

import android.content.Intent;
import android.net.Uri;

import com.obvaDex.Constant.Constant;
import com.obvaDex.Constant.MyDataBase;
import com.obvaDex.GameEntity.AchievementUpdate;
import com.obvaDex.GameEntity.AchievementUpdateProgress;
import com.obvaDex.GameEntity.Back;
import com.obvaDex.GameEntity.ChooseCharacter;
import com.obvaDex.GameEntity.DashBoard;
import com.obvaDex.GameEntity.MainMenue;
import com.obvaDex.GameEntity.PlayButton;
import com.obvaDex.GameEntity.RateGame;
import com.obvaDex.GameEntity.RetryButton;
import com.obvaDex.GameEntity.ScoreEntity;
import com.obvaDex.GameEntity.ScorePanel;
import com.obvaDex.GameEntity.Tutorial;
import com.obvaDex.GameEntity.TutorialButton;
import com.obvaDex.GameEntity.moreGameButton;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.Debug;

public class Game extends LoadingGameActivity {

	/**
	 * Character choice; setState maps states 1, 2 and 3 to FAT, NORMAL and THIN, and
	 * changeToPlayer maps them back to track levels 1, 2 and 3.
	 */
	private enum PLAYER {
		FAT, NORMAL, THIN
	}
	private Sprite scoreZi;
	private Sprite bestScoreZi;
	private TextureRegion tutorialRegion;
	private TextureRegion moreGameRegion;
	private TextureRegion scoreRegion;
	private TiledTextureRegion digitRegion;
	private TextureRegion textScoreRegion;
	private TextureRegion bestScoreRegion;	
	private TextureRegion MainMenueRegion;
	private TextureRegion BackRegion;
	private TextureRegion dashBoardRegion;	
	private ScoreEntity bestScoreEntity;
	private ScoreEntity scoreEntity;
	private TiledSprite pauseButton;
	private TiledSprite laba;
	/**
	 * Shared holder for the leaderboard and current user, filled in submitNewHighScore and read
	 * later by the LeaderBoardSubmit task posted to the UI thread.
	 */
	private ScoreObjec scoreObject = new ScoreObjec();
	/**
	 * Set by the first collision of a run, so later collisions in the same run neither replay the
	 * hit sound nor reopen the end menu; cleared when a new run starts.
	 */
	private boolean Hit = false;
	/**
	 * Seconds of active running in the current run, summed from 0.1 s timer ticks; distance is
	 * derived from it, so both are zeroed together on restart.
	 */
	private float time = 0;

	/**
	 * Distance of the current run, which is also the score shown and compared against the best
	 * scores.
	 */
	private int distance = 0;

	private Texture mUI, mBackGround;
	private Texture mBoyTexture;

	private TiledTextureRegion mBoy;
	private TextureRegion tLeftArea, tRightArea;
	private TextureRegion back1Region, back2Region;

	private TextureRegion chooseCharacterRegion;
	private TiledTextureRegion easyButton, normalButton, hardButton;
	private Sound jumpSound, HitSound, clickSound;

	private Track track;

	// Buttons
	private TextureRegion buttonRegion; // shared
	private TextureRegion retryRegion, playRegion;
	private ChooseCharacter chooseUI;
	private TiledTextureRegion pauseRegion;
	private TiledTextureRegion labaRegion;

	// Game Panel
	private DashBoard dashBoard;
	private RetryButton retry;
	private PLAYER player;
	private PlayButton play;
	private moreGameButton moreGame;
	private MainMenue mainMenue;
	/**
	 * Level 1 to 3 chosen through setState; it selects the speed, best-score slot, leaderboard and
	 * the per-level achievements that apply.
	 */
	private int currentLevel = 1;
	private TutorialButton tutorial;
	private Back back;
	private ScorePanel scorePanel;

	/**
	 * Persisted counts of new best scores per level (slots 4 to 6), which drive the progress
	 * achievements in increaseFreshTime.
	 */
	private int easyRefreshTime = 0;
	private int normalRefreshTime = 0;
	private int hardRefreshTime = 0;
	/**
	 * Persisted sum of all run distances (slot 7); divided by 10000 it gives the master
	 * achievement fraction.
	 */
	private int totalDistance = 0;
	/**
	 * Persisted launch count (slot 8); the rate prompt can appear from the tenth launch on.
	 */
	private int launchTime = 0;

	private Achievement master;
	/**
	 * Progress for the master achievement; its percent is first written as a fraction in
	 * upDateBestScore and then scaled to 0 to 100 in submitNewHighScore.
	 */
	private AchievementUpdateProgress masterProgress = new AchievementUpdateProgress();

	/**
	 * Obstacle speed for the level; increaseDistance reassigns it from currentLevel on every tick.
	 */
	private float speed;
	/**
	 * Best distances per level, loaded from slots 1 to 3 and rewritten when a run beats them.
	 */
	private int bestScore1;
	private int bestScore2;
	private int bestScore3;

	/**
	 * Runs finished on each level in this session; they are not stored, so they restart from 0 on
	 * each launch.
	 */
	private int easyChatime = 0;
	private int normalChatime = 0;
	private int hardChatime = 0;
	/**
	 * Number of consecutive finished runs of 100 or less; a run over 100 resets it.
	 */
	private int continuousTime = 0;
	private int currentScore;

	// Tutorial menue
	private Tutorial tutorialPanel;
	// Control
	private boolean gameStart;
	private boolean isGamePaused; // the pause menu is showing
	private boolean isGameStop; // the run has ended or was left for the main menu
	/**
	 * Gates every sound effect and the music resume; it starts false, matching the sound toggle's
	 * muted tile, and only that toggle flips it.
	 */
	private boolean enableSound = false;
	private MyDataBase MyScoresDB;

	private AutoParallaxBackground autoParallaxBackground;

	// =======APP Infomation
	static final String gameName = "Street Boy";
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameID = "YOUR_GAME_ID";
	// === Achievement
	private boolean trickUsed = false;
	/**
	 * Shared leaderboard and score pair handed to the Submit task.
	 */
	private SubmitObject subObject = new SubmitObject();
	/**
	 * One leaderboard per level, picked by level number in submitNewHighScore.
	 */
	private Leaderboard easyLeaderboard = new Leaderboard("916953702");
	private Leaderboard normalLeaderboard = new Leaderboard("916953712");
	private Leaderboard hardLeaderboard = new Leaderboard("916953722");

	// ADS
	private ScreenAdvertisement ads;

	// RATE
	private boolean thereisrate = false;

	protected void showAd() {
		ads.showAdvertisement();
	}

	protected void hideAd() {
		ads.hideAdvertisement();
	}

	public void startMusic() {
		music.play();
	}

	 @Override
	 public Engine onLoadEngine() {

	
	 return super.onLoadEngine();
	 }

	
	  @Override
	  public void onLoadResources() {
	
	  super.onLoadResources(); }

	@Override
	public Scene onLoadScene() {
		return super.onLoadScene();
	}

	public void playJumpSound() {
		// Effects stay silent while the sound toggle is off.
		if (enableSound)
			jumpSound.play();

	}


	/**
	 * Ends a run on its first collision; the Hit check turns later calls in the same run into
	 * no-ops until startGame or reStartGame clears the flag.
	 */
	public void playHitSound() {
		if (!Hit) {
			if (enableSound)
				HitSound.play();
			this.Hit = true;
			showDeadMenue();
		}
	}

	/**
	 * upDateBestScore must run before ShowScore, because ShowScore reads the level's best score,
	 * which a record in this run has just raised.
	 */
	public void showDeadMenue() {
		upDateBestScore();
		retry.showFromBottom();
		mainMenue.showUp();
		ShowScore();
		isGameStop = true; // stops the distance timer until the next run
		showAd();
		// The rate prompt exists only when thereisrate was set while the scene was built.
		if(thereisrate)
		{
			RateGame.instance.showUp();
		}
	}

	/**
	 * The first branch covers the first run after launch, where distance, time and Hit still hold
	 * their initial values. Any later call, including one after leaving a run for the main menu
	 * (gameStart stays true), takes the else branch, which zeroes the run and restarts the track.
	 */
	public void startGame() {
		// if it's first time start
		if (!gameStart) {
			// startGame clears the streak of short runs here; reStartGame leaves it as it is.
			resetContinueTime();
			gameStart = true;
			hideMainPanel();
			changeToPlayer(player);
			scoreZi.setPosition(0, 100);
			scoreEntity.resetScore(80, 100);
			track.startGame();
			hideAd();
			trickUsed = false;
		}
		// if it's not first time start game
		else {
			resetContinueTime();
			distance = 0;
			time = 0;
			hideMainPanel();
			changeToPlayer(player);
			track.reStart();
			this.Hit = false;
			// A run left from the pause menu is still paused in the track, so it is resumed and
			// the pause icon reset before the new run begins.
			if (isGamePaused) {
				isGamePaused = false;
				pauseButton.setCurrentTileIndex(0);
				track.resumeAll();
			}
			// Clearing isGameStop lets the timer advance distance again.
			isGameStop = false;
			scoreZi.setPosition(0, 100);
			scoreEntity.resetScore(80, 100);
			hideAd();
			trickUsed = false;
			if(thereisrate)
			{
				RateGame.instance.showOff();
			} 
		}
	}

	/**
	 * Starts a new run from the end or pause menu without the main panel; changeToPlayer is not
	 * called, so currentLevel and speed stay as chosen before.
	 */
	public void reStartGame() {

		// re Start game 
		trickUsed  =false;
		this.Hit = false;
		distance = 0;
		time = 0;
		track.reStart();
		retry.DisappearFromBottom();
		mainMenue.showOff();
		showOffScore();
		if (isGamePaused) {
			isGamePaused = false;
			pauseButton.setCurrentTileIndex(0);
			track.resumeAll();
		}
		isGameStop = false;
		scoreZi.setPosition(0, 100);
		scoreEntity.resetScore(80, 100);
		hideAd();
		if(thereisrate)
		{
			RateGame.instance.showOff();
		} 

	}
 

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onGamePaused() {
		// Music is paused regardless of enableSound, while resuming checks it, so a muted game
		// stays silent after returning.
		music.pause();
	}
	   
	@Override
	public void onGameResumed() {
		if (enableSound)
			music.play();
	}

	public void playClickSound() {
		if (enableSound)
			clickSound.play();
	}

	/**
	 * Picks the track level from the player field: FAT gives 1, NORMAL 2, THIN 3. A null player
	 * leaves the track level unchanged.
	 */
	public void changeToPlayer(PLAYER tplayer) {
		if (player == PLAYER.FAT) {
			track.setLevel(1);
		} else if (player == PLAYER.NORMAL) {
			track.setLevel(2);
		} else if (player == PLAYER.THIN) {
			track.setLevel(3);
		}
	}

	/**
	 * Only 1, 2 and 3 are handled; any other value leaves player, currentLevel and speed as they
	 * were.
	 */
	public void setState(int state) {
		if (state == 1) {
			player = PLAYER.FAT;
			currentLevel = 1;
			speed = Constant.ABSTACLE_SLOW_SPEED;
		} else if (state == 2) {
			player = PLAYER.NORMAL;
			currentLevel = 2;
			speed = Constant.ABSTACLE_NORMAL_SPEED;
		} else if (state == 3) {
			player = PLAYER.THIN;
			currentLevel = 3;
			speed = Constant.ABSTACLE_FAST_SPEED;

		}

	}

	/**
	 * Returns to the main menu from the end or pause menu: the track is reinitialized and the
	 * end-menu parts and rate prompt are hidden.
	 */
	public void setMainMenue() {
		track.iniTrack();
		retry.DisappearFromBottom();
		mainMenue.showOff();
		if(thereisrate)
		{
			RateGame.getInstance().showOff();
		} 
		showMainPanel();
		showOffScore();
		// A run in progress is marked stopped so the timer stops adding distance; gameStart stays
		// true, so the next startGame takes its restart branch.
		if (gameStart && !isGameStop)
			isGameStop = true;
		// Negative x places the score label and digits off screen while the menu shows.
		scoreZi.setPosition(-100, 100);
		scoreEntity.resetScore(-100, 100);
	}

	public void showMainPanel() {
		play.ShowUp();
		tutorial.ShowUp();
		chooseUI.showUp();
		dashBoard.ShowUp();
		moreGame.ShowUp();
	}

	public void hideMainPanel() {
		play.showOff();
		tutorial.showOff();
		chooseUI.showOff();
		dashBoard.showOff();
		moreGame.showOff();
	}

	/**
	 * Called every 0.1 s by the scene timer during an active run; it recomputes distance from the
	 * summed time rather than adding a step per tick.
	 */
	public void increaseDistance(float pSeconds) {
		// with the level become higher,the speed become higher!
		if (currentLevel == 1) {
			speed = Constant.ABSTACLE_SLOW_SPEED;
		} else if (currentLevel == 2) {
			speed = Constant.ABSTACLE_NORMAL_SPEED;
		} else if (currentLevel == 3) {
			speed = Constant.ABSTACLE_FAST_SPEED;
		}

		time += pSeconds;
		int previous = distance;
		// Distance grows linearly with time, and the minus sign turns a negative obstacle speed
		// into a positive distance. For example, a speed of -250 after 10 s gives 250 * 10 / 50 =
		// 50.
		distance = (int) (speed * -1 * time / 50);

		// Fires on the tick where distance first reaches 50, 100, 200 or a further hundred up to
		// 900. Because the tests are joined with ||, a tick that crosses two marks raises the
		// ratio only once, and nothing fires past 900.
		if ((previous < 50 && distance >= 50)
				|| (previous < 100 && distance >= 100)
				|| (previous < 300 && distance >= 300)
				|| (previous < 400 && distance >= 400)
				|| (previous < 500 && distance >= 500)
				|| (previous < 600 && distance >= 600)
				|| (previous < 700 && distance >= 700)
				|| (previous < 800 && distance >= 800)
				|| (previous < 900 && distance >= 900)
				|| (previous < 200 && distance >= 200))  
		{ 
			track.increaseRatio();
		} 

		// The on-screen score follows distance on every tick.
		scoreEntity.setNumber(distance);
		
		// The trick achievements go to a run that passes 100 with no trickUsed call since the run
		// started; each is tied to the current level.
		if(!trickUsed && distance > 100)
		{
			if(currentLevel == 1 && OpenFeint.isNetworkConnected() && MyScoresDB.GetAchievementStatus(8) == -1 )
			{
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						MyScoresDB.SetAchievement(8);
						 new AchievementOperation().execute(new Achievement(Constant.GOOD_TRICK));
					}});
				
			}
			if(currentLevel == 2 && OpenFeint.isNetworkConnected() && MyScoresDB.GetAchievementStatus(9) == -1 )
			{
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						MyScoresDB.SetAchievement(9);
						 new AchievementOperation().execute(new Achievement(Constant.EXCELLENT_TRICK));
					}});
				
			} 
			if(currentLevel == 3 && OpenFeint.isNetworkConnected() && MyScoresDB.GetAchievementStatus(17) == -1 )
			{
				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						MyScoresDB.SetAchievement(17);
						 new AchievementOperation().execute(new Achievement(Constant.MIRACLE));
					}});
				
			} 
		}
	}

	/**
	 * Score slots: 1–3 are best scores per level, 4–6 are record counts per level, 7 is the total
	 * distance and 8 is the launch count. A counter with nothing stored (-1) starts at 0.
	 */
	public void loadData() {
		MyScoresDB = new MyDataBase(this);
		bestScore1 = MyScoresDB.GetLevelScore(1);
		bestScore2 = MyScoresDB.GetLevelScore(2);
		bestScore3 = MyScoresDB.GetLevelScore(3);
		easyRefreshTime = Math.max(MyScoresDB.GetLevelScore(4), 0);
		normalRefreshTime = Math.max(MyScoresDB.GetLevelScore(5), 0);
		hardRefreshTime = Math.max(MyScoresDB.GetLevelScore(6), 0);
		totalDistance = Math.max(MyScoresDB.GetLevelScore(7), 0);
		launchTime = Math.max(MyScoresDB.GetLevelScore(8), 0);
		// Every loadData call counts one launch and stores it back at once.
		launchTime++;
		MyScoresDB.SetLevelScore(8, launchTime);
	}

	// Called when a run ends: counts the attempt, adds to the total distance,
	// unlocks distance achievements and stores a new best score.
	public void upDateBestScore() {
		increaseChaTime();

		// Every finished run adds its distance to the persisted total. A total of 2500 gives a
		// master fraction of 2500 / 10000 = 0.25, which submitNewHighScore scales to 25 percent.
		totalDistance += distance;
		MyScoresDB.SetLevelScore(7, totalDistance);
		// progress of the master achievement
		masterProgress.percent = (float) totalDistance / 10000;

		// A run over 100 breaks the streak of short runs; a run of 100 or less extends it toward
		// the ten-run achievement.
		if (distance > 100) {
			resetContinueTime();
		} else {

			increaseContinueTime();
		}

		if (currentLevel == 1) {
			// The 100 and 500 checks compare against the old best, so they must come before the
			// best score is raised below; each fires only on the run that first reaches its mark
			// on this level. Example: with an old best of 80, a run of 120 unlocks the 100 mark
			// and a later 150 does not.
			if (bestScore1 < 100 && distance >= 100
					&& MyScoresDB.GetAchievementStatus(1) == -1) {
				
				runOnUiThread(new Runnable(){  

					@Override
					public void run() {
						MyScoresDB.SetAchievement(1);
						new AchievementOperation().execute(new Achievement(Constant.FRESH_RUNNER));						
					}});
			} 
			if(bestScore1 < 500 && distance >= 500 && MyScoresDB.GetAchievementStatus(18) == -1)
			{
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MyScoresDB.SetAchievement(18);
						new AchievementOperation().execute(new Achievement(Constant.M_FRESH_RUNNER));
						
					}});
				
			}
			// Only a strict improvement counts: it is stored, counted toward the new-best
			// achievement and submitted online. A tie keeps the old best and changes nothing.
			if (distance > bestScore1) {
				bestScore1 = distance;
				MyScoresDB.SetLevelScore(1, bestScore1);
				increaseFreshTime();
				// Submit it online
				submitNewHighScore(distance, 1);
			}
		} else if (currentLevel == 2) {
			// Same rules as level 1, using the level 2 best score and achievement slots.
			if (bestScore2 < 100 && distance >= 100
					&& MyScoresDB.GetAchievementStatus(2) == -1) {
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MyScoresDB.SetAchievement(2);
						new AchievementOperation().execute(new Achievement(Constant.JUNIOR_RUNNER));
						
					}});
				
			}
			if(bestScore2 < 500 && distance >= 500 && MyScoresDB.GetAchievementStatus(19) == -1)
			{
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MyScoresDB.SetAchievement(19);
						new AchievementOperation().execute(new Achievement(Constant.M_JUNIOR_RUNNER));
						
					}});
			}
			if (distance > bestScore2) {
				bestScore2 = distance;
				MyScoresDB.SetLevelScore(2, bestScore2);
				increaseFreshTime();
				// Submint to LeaderBoard
				submitNewHighScore(distance, 2);

			}
		} else if (currentLevel == 3) {
			// Same rules as level 1, using the level 3 best score and achievement slots.
			if (bestScore3 < 100 && distance >= 100
					&& MyScoresDB.GetAchievementStatus(3) == -1) {
	 
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MyScoresDB.SetAchievement(3); 
						new AchievementOperation().execute(new Achievement(Constant.SENIOR_RUNNER));
						
					}});
				
			}
			if(bestScore3 < 500 && distance >= 500 && MyScoresDB.GetAchievementStatus(20) == -1)
			{
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MyScoresDB.SetAchievement(20);
						 new AchievementOperation().execute(new Achievement(Constant.M_SENIOR_RUNNER));
						
					}});
			}
			if (distance > bestScore3) {
				bestScore3 = distance;
				MyScoresDB.SetLevelScore(3, bestScore3);
				increaseFreshTime();
				// Submit to LeadBoard
				submitNewHighScore(distance, 3);
				
			}
		}
	}
	 
	//===submit new score=====
	public void submitNewHighScore(int distance, int level)
	{


		// Nothing is sent without a network connection; the caller has already stored the new best
		// in the local database.
		if (OpenFeint.isNetworkConnected()) {

			Score score = new Score(distance, null);
			// A level outside 1 to 3 leaves the leaderboard null.
			Leaderboard leaderboard = null;
			if (level == 1) {
				leaderboard = easyLeaderboard;
			} else if (level == 2) {
				leaderboard = normalLeaderboard;
			} else if (level == 3) {
				leaderboard = hardLeaderboard;
			}
			// The shared subObject and scoreObject are overwritten on every call, and the posted
			// runnables read them later on the UI thread.
			subObject.lb = leaderboard;
			subObject.score = score;

			if (OpenFeint.isNetworkConnected()) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						 new Submit().execute(subObject);
						
					}
				});
				scoreObject.leader = leaderboard;
				scoreObject.user = OpenFeint.getCurrentUser();
				// Scales the fraction to a percent, so 0.25 becomes 25. When called from
				// upDateBestScore the fraction was set just before, so the scaling does not build
				// up across runs.
				masterProgress.percent = masterProgress.percent * 100;
				// An IllegalStateException thrown while posting is swallowed, and the run ends
				// normally.
				try {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new LeaderBoardSubmit(Game.this).execute(scoreObject);
							// The status is read before it may be set, so the call that reaches
							// 100 percent still sends one last progress update; after that, no
							// further updates go out.
							int masterStatus = MyScoresDB
									.GetAchievementStatus(13);
							if (masterProgress.percent >= 100 && masterStatus == -1) {
								MyScoresDB.SetAchievement(13);
							}
							if (masterStatus == -1) {

								new AchievementUpdate().execute(masterProgress);
							}

						}

					});
				} catch (java.lang.IllegalStateException e) {
				}
			}
		}
	}

	// Show score
	public void ShowScore() {
		scorePanel.showUp();
		// The best shown is the one for the current level; scoreEntity already holds this run's
		// distance from increaseDistance.
		if (currentLevel == 1) {
			currentScore = bestScore1;
		} else if (currentLevel == 2) {
			currentScore = bestScore2;
		} else if (currentLevel == 3) {
			currentScore = bestScore3;
		}
		// The labels and digits form a centered block, with the run score at y 130 and the best at
		// y 170.
		scoreZi.setPosition(Constant.CAMERA_WIDTH / 2 - 60, 130);
		bestScoreZi.setPosition(Constant.CAMERA_WIDTH / 2 - 60, 170);

		scoreEntity.showScore(Constant.CAMERA_WIDTH / 2 + 15, 130);
		bestScoreEntity.setNumber(currentScore);
		bestScoreEntity.showScore(Constant.CAMERA_WIDTH / 2 + 80, 170);
	}

	public void showOffScore() {
		scorePanel.showOff();
		// A y of -30 puts the best-score parts above the screen, and the run score returns to its
		// in-game spot at the top left.
		bestScoreZi.setPosition(Constant.CAMERA_WIDTH / 2 - 70, -30);
		scoreZi.setPosition(0, 100);
		scoreEntity.resetScore(80, 100);
		bestScoreEntity.resetScore(Constant.CAMERA_WIDTH / 2 + 80, -30);
	}

	// Pause button: toggles between halting all objects in the track
	// with the pause menu shown and resuming them.
	public void pauseGame() {
		// Ignored before the first run and after a run has ended, so the button does nothing while
		// the end menu is up.
		if (gameStart && !isGameStop) {
			playClickSound();
			if (!isGamePaused) {
				track.pauseAll();
				isGamePaused = true;
				// show RetryButton menue
				retry.showFromBottom();
				mainMenue.showUp();
				// Tile 1 is the paused look and tile 0 the running look of the pause button.
				pauseButton.setCurrentTileIndex(1);
				showAd();

			} else {
				track.resumeAll();
				isGamePaused = false;

				retry.DisappearFromBottom();
				mainMenue.showOff();
				pauseButton.setCurrentTileIndex(0);

				hideAd();

			}
		}
	}

	public void tutorialBack() {

		tutorialPanel.hideTutorial();
		back.showOff();
		showMainPanel();
		scoreZi.setPosition(-100, 100);
		scoreEntity.resetScore(-100, 100);
		// Restores the pause button and sound toggle that setTutorialMenue moved off screen.
		pauseButton.setPosition(0, 0);
		laba.setPosition(680, 0);

	}

	public void setTutorialMenue() {
		hideMainPanel();
		tutorialPanel.showTutorial();
		back.showUp();
		// The pause button and sound toggle move off screen while the tutorial shows.
		pauseButton.setPosition(-100, 0);
		laba.setPosition(680, -200);

	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}

	@Override
	public void onLoadComplete() {

	}

	public void openDashBoard() {
		Dashboard.open();
	}


	/**
	 * Counts a finished run on the current level. The achievement is posted only on the exact
	 * twentieth run of this session, since the counter keeps rising past 20.
	 */
	public void increaseChaTime() {
		if (currentLevel == 1) {
			easyChatime++;
			if (easyChatime == 20
					&& MyScoresDB.GetAchievementStatus(4) == -1) {

				runOnUiThread(new Runnable(){
					@Override
					public void run() {
						MyScoresDB.SetAchievement(4);
						new AchievementOperation().execute(new Achievement(Constant.FIGHTER)); 
						
					}});
				
			}
		}
		if (currentLevel == 2) {
			normalChatime++;
			if (normalChatime == 20
					&& MyScoresDB.GetAchievementStatus(5) == -1) {
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MyScoresDB.SetAchievement(5);
						new AchievementOperation().execute(new Achievement(Constant.LION_HEART)); 
						
					}});
				
			}
		}
		if (currentLevel == 3) {
			hardChatime++;
			if (hardChatime == 20
					&& MyScoresDB.GetAchievementStatus(6) == -1) {
				runOnUiThread(new Runnable(){

					@Override
					public void run() {
						MyScoresDB.SetAchievement(6);
						new AchievementOperation().execute(new Achievement(Constant.WARRIOR));
						
					}});
				 
			}

		}

	}

	private float totalTime = 0;

	/**
	 * Called on every timer tick, so menus and pauses count too; once the summed seconds pass
	 * 3600, which is one hour, the achievement is posted.
	 */
	public void increaseTime(float pSeconds) {

		totalTime += pSeconds;
		// This check repeats on each later tick until the posted runnable has set status 7.
		if (totalTime > 3600
				&& MyScoresDB.GetAchievementStatus(7) == -1) {

			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					MyScoresDB.SetAchievement(7);
					new AchievementOperation().execute(new Achievement(Constant.BIG_FAN)); 
					
				}});
			 
		}
	}

	/**
	 * Posts only when the streak reaches exactly 10; it can fire again only after a reset and ten
	 * more short runs, and the status check then limits it to a level not yet awarded.
	 */
	public void increaseContinueTime() {

		continuousTime++;
		if (continuousTime == 10) {
			runOnUiThread(new Runnable(){

				@Override
				public void run() {
					// currentLevel is read when the runnable runs, and here the online unlock
					// starts before the local status is set.
					if (currentLevel == 1
							&& MyScoresDB.GetAchievementStatus(10) == -1) {
						new AchievementOperation().execute(new Achievement(Constant.LOSER));
						MyScoresDB.SetAchievement(10);

					}
					if (currentLevel == 2
							&& MyScoresDB
									.GetAchievementStatus(11) == -1) {
						new AchievementOperation().execute(new Achievement(Constant.NEVER_MIND));
						MyScoresDB.SetAchievement(11);

					}
					if (currentLevel == 3
							&& MyScoresDB
									.GetAchievementStatus(12) == -1) {

						new AchievementOperation().execute(new Achievement(Constant.KEEP_GOING));
						MyScoresDB.SetAchievement(12);
					
					}
				}});
			
		}
	}

	public void resetContinueTime() {
		continuousTime = 0;

	}

	public void trickUsed() {
		trickUsed = true;
	}

	/**
	 * Counts a new best on the current level toward a 40-record achievement and stores the count;
	 * once that level's achievement is marked, counting for it stops.
	 */
	public void increaseFreshTime() {
		if (currentLevel == 1
				&& MyScoresDB.GetAchievementStatus(14) == -1) {

			easyRefreshTime++;
			MyScoresDB.SetLevelScore(4, easyRefreshTime);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AchievementUpdateProgress progress = new AchievementUpdateProgress();
					// Progress is the count over 40 as a percent, read when the runnable runs: 10
					// records give 10 / 40 * 100 = 25, and the fortieth gives 100, which marks the
					// achievement locally.
					progress.percent = (float) easyRefreshTime
							/ 40;
					progress.percent = progress.percent * 100f;
					progress.achieve = new Achievement(Constant.COURAGE);
					new AchievementUpdate().execute(progress);
					if (progress.percent >= 100) {
						MyScoresDB.SetAchievement(14);
					}
				}
			});
		} else if (currentLevel == 2
				&& MyScoresDB.GetAchievementStatus(15) == -1) {
			normalRefreshTime++;
			MyScoresDB.SetLevelScore(5, normalRefreshTime);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AchievementUpdateProgress progress = new AchievementUpdateProgress();
					progress.percent = (float) normalRefreshTime
							/ 40;
					progress.percent = progress.percent * 100f;
					progress.achieve = new Achievement(Constant.CHALLENGE_YOURSELF);
					new AchievementUpdate().execute(progress);

					if (progress.percent >= 100) {
						MyScoresDB.SetAchievement(15);
					}
				}
			});
		} else if (currentLevel == 3
				&& MyScoresDB.GetAchievementStatus(16) == -1) {
			hardRefreshTime++;
			MyScoresDB.SetLevelScore(6, hardRefreshTime);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AchievementUpdateProgress progress = new AchievementUpdateProgress();
					progress.percent = (float) hardRefreshTime
							/ 40;
					progress.percent = progress.percent * 100f;
					progress.achieve = new Achievement(Constant.HUGE_SUCCESS);
					new AchievementUpdate().execute(progress);
					if (progress.percent >= 100) {
						MyScoresDB.SetAchievement(16);
						
					}
				}
			});
		}
	}

	@Override
	protected void assetsToLoad() {

		// Each of the three textures is an atlas: every region below is copied to its own x, y
		// offset inside one texture, so regions must fit the texture size and not overlap.
		mBoyTexture = new Texture(1024, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mUI = new Texture(512, 512, TextureOptions.DEFAULT);
		mBackGround = new Texture(1024, 1024, TextureOptions.DEFAULT);

		// The character sheet is cut into 14 columns by 3 rows of tiles, and the digit strip into
		// 10 tiles in one row.
		mBoy = TextureRegionFactory.createTiledFromAsset(mBoyTexture, this,
				"gfx/character.png", 0, 0, 14, 3);
		scoreRegion = TextureRegionFactory.createFromAsset(mBoyTexture, this,
				"gfx/score.png", 0, 180);
		digitRegion = TextureRegionFactory.createTiledFromAsset(mBoyTexture,
				this, "gfx/digit.png", 0, 215, 10, 1);
		tLeftArea = TextureRegionFactory.createFromAsset(mBoyTexture, this,
				"gfx/leftRoll.png", 700, 0);
		tRightArea = TextureRegionFactory.createFromAsset(mBoyTexture, this,
				"gfx/rightJump.png", 830, 0);
		back1Region = TextureRegionFactory.createFromAsset(mBackGround, this,
				"gfx/1.png", 0, 0);
		back2Region = TextureRegionFactory.createFromAsset(mBackGround, this,
				"gfx/2.png", 0, 480);

		chooseCharacterRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/uiBack.png", 0, 0);
		// Each difficulty button region holds two tiles side by side.
		easyButton = TextureRegionFactory.createTiledFromAsset(mUI, this,
				"gfx/easy.png", 0, 160, 2, 1);
		normalButton = TextureRegionFactory.createTiledFromAsset(mUI, this,
				"gfx/normal.png", 210, 160, 2, 1);
		hardButton = TextureRegionFactory.createTiledFromAsset(mUI, this,
				"gfx/hard.png", 0, 252, 2, 1);
		buttonRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/anniu.png", 207, 252);
		tutorialRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/tut.png", 420, 160);
		textScoreRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/scoreZi.png", 420, 180);
		retryRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/re.png", 420, 199);
		BackRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/back.png", 457, 252);
		dashBoardRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/db.png", 207, 302);
		MainMenueRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/mm.png", 207, 323);
		bestScoreRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/bs.png", 0, 341);
		moreGameRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/mg.png", 0, 364);
		playRegion = TextureRegionFactory.createFromAsset(mUI, this,
				"gfx/zi/play.png", 125, 341);

		pauseRegion = TextureRegionFactory.createTiledFromAsset(mBackGround,
				this, "gfx/pause.png", 0, 730, 2, 1);

		labaRegion = TextureRegionFactory.createTiledFromAsset(mBackGround,
				this, "gfx/laba.png", 180, 730, 2, 1);

		// The textures must be loaded through the engine's texture manager before their regions
		// can be drawn.
		getEngine().getTextureManager().loadTextures(mBoyTexture, mBackGround,
				mUI);
	}

	@Override
	protected Scene onAssetsLoaded() {
		// The scene has two layers; the widgets below all go on its top layer.
		Scene scene = new Scene(2);

		// A sound that fails to load is only logged, and that field and any after it stay unset.
		try {
			this.jumpSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "gfx/Sound/jump.wav");
			this.HitSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "gfx/Sound/hit.wav");
			this.clickSound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this,
					"gfx/Sound/smx_click.wav");

		} catch (final IOException e) {
			Debug.e("Error", e);
		}

		master = new Achievement(Constant.MASTER);
		masterProgress.achieve = master;

		// Each widget gets its own clone of the shared button region plus its text region.
		retry = new RetryButton(this, buttonRegion.clone(),
				retryRegion.clone());
		play = new PlayButton(this, buttonRegion.clone(), playRegion.clone());
		scorePanel = new ScorePanel(scoreRegion.clone());
		mainMenue = new MainMenue(this, buttonRegion.clone(), MainMenueRegion);
		moreGame = new moreGameButton(this, buttonRegion.clone(),
				moreGameRegion.clone());
		tutorial = new TutorialButton(this, buttonRegion.clone(), 
				tutorialRegion);
		back = new Back(this, buttonRegion.clone(), BackRegion.clone());
		dashBoard = new DashBoard(this, buttonRegion.clone(), dashBoardRegion);

		// initial pause button
		pauseButton = new TiledSprite(0, 0, pauseRegion.clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					pauseGame();
				}
				// Any touch type is consumed by returning true, but only a press toggles the
				// pause.
				return true;
			}
		};

		// sound toggle
		laba = new TiledSprite(680, 0, labaRegion.clone()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (enableSound) {
						music.pause();
						setCurrentTileIndex(1);
						enableSound = false;
					} else {
						music.play();
						setCurrentTileIndex(0);
						enableSound = true;
					}
				}
				// Only a press flips the sound; every touch type is consumed.
				return true;
			}
		};
		// Tile 0 means sound on and tile 1 sound off; starting on tile 1 matches enableSound being
		// false.
		laba.setCurrentTileIndex(1);

		// The run score starts off screen at x -100 until a run starts, while the best score waits
		// above the screen.
		scoreEntity = new ScoreEntity(digitRegion.clone(), -100, 100);
		bestScoreEntity = new ScoreEntity(digitRegion.clone(),
				Constant.CAMERA_WIDTH / 2 - 40, -30);

		tutorialPanel = new Tutorial(tLeftArea.clone(), tRightArea.clone());
		player = PLAYER.FAT;

		chooseUI = new ChooseCharacter(this, chooseCharacterRegion.clone(),
				easyButton.clone(), normalButton.clone(), hardButton.clone());

		// UI Zi initial
		scoreZi = new Sprite(-90, 100, textScoreRegion);
		bestScoreZi = new Sprite(Constant.CAMERA_WIDTH / 2 - 50, -30,
				bestScoreRegion);

		// back ground
		autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 60);
		// Both layers sit with their bottom edge on the camera's bottom edge; the first has factor
		// 0 and stays still, while the second scrolls at -0.5 of the auto speed 60.
		autoParallaxBackground
				.addParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.0f,
						new Sprite(0, Constant.CAMERA_HEIGHT
								- back1Region.getHeight(), back1Region.clone())));
		autoParallaxBackground.addParallaxEntity(new ParallaxBackground.ParallaxEntity(-0.50f, new Sprite(0,
				Constant.CAMERA_HEIGHT - back2Region.getHeight(), back2Region.clone())));
		
		// track must exist and loadData must run before the timer and isShowRate below, since both
		// read the database and the launch count.
		track = new Track(mBoy.clone(),this);
		loadData();

		// initial Control attribute
		isGamePaused = false;
		gameStart = false;
		isGameStop = false;

		scene.setBackground(autoParallaxBackground);
		scene.setChildScene(track);

		speed = Constant.ABSTACLE_SLOW_SPEED;

		// Ticks every 0.1 s: distance only advances during an unpaused, unstopped run, while play
		// time always advances.
		scene.registerUpdateHandler(new TimerHandler(0.1f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						if (gameStart && !isGamePaused && !isGameStop) {
							increaseDistance(0.1f);
						}
						increaseTime(0.1f);
					}
				}));

		// open feint
												
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("SettingCloudStorageCompressionStrategy",
				"CloudStorageCompressionStrategyDefault");
		options.put("RequestedOrientation", 0);

		OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey,
				gameSecret, gameID, options);
		OpenFeint.initialize(this, settings, new OpenFeintDelegate() {

		});  

		// ADS
		ads = new ScreenAdvertisement(this, R.id.game_ad);
		// The ad shows while the main menu is up; startGame hides it.
		showAd();
		music.setLooping(true); 

		// scene
		scene.getTopLayer().addEntity(scoreZi);
		scene.getTopLayer().addEntity(bestScoreZi);
		scene.getTopLayer().addEntity(retry);
		scene.getTopLayer().addEntity(play);
		scene.getTopLayer().addEntity(chooseUI);
		scene.getTopLayer().addEntity(pauseButton);
		scene.getTopLayer().addEntity(laba);
		scene.getTopLayer().addEntity(mainMenue);
		scene.getTopLayer().addEntity(scorePanel);
		// Track
		track.getTopLayer().addEntity(moreGame);
		scene.getTopLayer().addEntity(tutorial);
		scene.getTopLayer().addEntity(scoreEntity);
		scene.getTopLayer().addEntity(bestScoreEntity);
		scene.getTopLayer().addEntity(tutorialPanel);
		scene.getTopLayer().addEntity(back);
		scene.getTopLayer().addEntity(dashBoard);

		// Touch areas
		track.registerTouchArea(retry.getTouchArea());
		// The touch areas are registered with track, the child scene set above, rather than with
		// the top scene.
		track.registerTouchArea(play.getTouchArea());
		track.registerTouchArea(mainMenue.getTouchArea());
		track.registerTouchArea(tutorial.getTouchArea());
		track.registerTouchArea(pauseButton);
		track.registerTouchArea(moreGame.getTouchArea());
		track.registerTouchArea(laba);
		track.registerTouchArea(back.getTouchArea());
		track.registerTouchArea(dashBoard.getTouchArea());

		chooseUI.registerButton(track);
		
		//rate game
		if(isShowRate())
		{
			// The rate prompt is added at most once per launch, from the tenth launch on, while
			// slot 21 has no row.
			track.getTopLayer().addEntity(new RateGame(this));
			thereisrate = true;
		} 
		
		
		return scene;
	}

	/**
	 * Opens a store search through a view intent.
	 */
	public void seeMoreGame() {
		 Intent intent = new Intent(Intent.ACTION_VIEW);
	     intent.setData(Uri.parse("market://search?q=pub:EasyFunGame"));
	     startActivity(intent);
	}
	/**
	 * Opens the game's store page, then records slot 21 so isRated holds and the prompt is not
	 * added on later launches.
	 */
	public void goRating()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=com.obvaDex"));
		
		startActivity(intent);
		thereisrate = false;
		
		// The rate prompt is removed at once, its hit boxes moved out of reach, so it cannot be
		// touched again this session.
		RateGame.getInstance().showOff();
		track.getTopLayer().removeEntity(RateGame.getInstance());
		MyScoresDB.SetAchievement(21);
	} 
	
	public Track getTrack()
	{
		return track;
	}
	
	public void setRated() {
		MyScoresDB.SetAchievement(21);
	}
 
	/**
	 * Rated means slot 21 has a row, read through GetAchievementRowID rather than the status check
	 * used for achievements.
	 */
	public boolean isRated() { 
		return MyScoresDB.GetAchievementRowID(21) != -1; 
	}


	public boolean isShowRate()
	{
		return launchTime >= 10 && !isRated();
	}
	
	/**
	 * The thereisrate guard turns a second call into a no-op, so the prompt is removed at most
	 * once.
	 */
	public void disappearRate()
	{
		if(thereisrate)
		{
			thereisrate = false; 
			RateGame.getInstance().showOff();
			track.getTopLayer().removeEntity(RateGame.getInstance());
		}
	}
	
}
