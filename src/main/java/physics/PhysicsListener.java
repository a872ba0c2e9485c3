/*
 * Handles Box2D contact callbacks by reading each body's user data as a string tag. Contacts
 * involving the egg become game state: static flags and counters in Constants, sounds, the HUD
 * feather text and scene switches through Mario. It also rewrites body tags to record state.
 * Feathers and flags are marked as collected, and a stump touching water is retagged; endContact
 * reverts that stump tag. preSolve removes friction from side contacts of the egg, while contacts
 * beneath it keep their friction.
 */
package physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.example.mario.Mario;

import common.Constants;

import manager.AudioManager;
import manager.TextureManager;

import org.andengine.extension.physics.box2d.PhysicsWorld;

import scene.GameScene;

public class PhysicsListener implements ContactListener {
	private GameScene gameScene;
	private Mario mario;
	private AudioManager audioManager;

	public PhysicsListener(Mario mario,GameScene gameScene,PhysicsWorld physicsWorld,AudioManager pAudioManager,TextureManager pTextureManager) {
		this.gameScene = gameScene;
		this.mario=mario;
		this.audioManager=pAudioManager;
	}

	@Override
	public void beginContact(Contact contact) {
		// Both bodies must carry non-null user data, or toString throws a NullPointerException
		// inside the physics step.
		String uData1 = contact.getFixtureA().getBody().getUserData().toString();
		String uData2 = contact.getFixtureB().getBody().getUserData().toString();
        
		// Contact between the egg and any listed solid counts as standing on a surface.
		// StumpINWATER is listed so that a stump retagged in water still counts.
		if (((uData1.equals("Egg") && uData2.equals(Constants.TERRAIN))
				|| (uData2.equals("Egg") && uData1.equals(Constants.TERRAIN))

				|| ((uData1.equals("Egg") && uData2.equals("WoodLongRotate")) 
						|| (uData2.equals("Egg") && uData1.equals("WoodLongRotate")))

						|| (uData1.equals("Egg") && uData2.equals("Wheel")) || (uData2.equals("Egg") && uData1.equals("Wheel"))

						|| ((uData1.equals("Egg") && uData2.equals("Wood1")) || uData2.equals("Egg") && uData1.equals("Wood1"))

						|| ((uData1.equals("Egg") && uData2.equals("Wood2")) || uData2.equals("Egg") && uData1.equals("Wood2"))

						|| ((uData1.equals("Egg") && uData2.equals("WoodLong")) || uData2.equals("Egg") && uData1.equals("WoodLong"))

						|| ((uData1.equals("Egg") && uData2.equals("WoodCross"))|| uData2.equals("Egg") && uData1.equals("WoodCross"))

						||((uData1.equals("Egg") && uData2.equals("Stump")) || uData2.equals("Egg") && uData1.equals("Stump"))

						|| ((uData1.equals("Egg") && uData2.equals("Stone")) || uData2.equals("Egg") && uData1.equals("Stone"))

						|| (uData1.equals("Egg") && uData2.equals("StumpINWATER")) || uData2.equals("Egg") && uData1.equals("StumpINWATER") )) {

			Constants.isInContactOfSurface = true;

			// Only terrain gets the off-centre check. Contact with wood, stone and the other
			// solids always leaves the flag true.
			if (uData1.equalsIgnoreCase(Constants.TERRAIN) || uData2.equalsIgnoreCase(Constants.TERRAIN)) {

				// Push the egg away when it touches the terrain off its center
				WorldManifold worldManifold = contact.getWorldManifold();
				Vector2[] points = worldManifold.getPoints();
				Vector2 eggCenter = gameScene.getEgg().getEggBody().getWorldCenter();
				// Uses only the first manifold point. With the egg centre at x = 10 and the point
				// at x = 11, 10.75 ≤ 11 holds, so the egg is thrown up and to the left, and the
				// contact does not count as standing. Points within ±0.75 of the centre count as
				// standing.
				if ((eggCenter.x + 0.75f) <= points[0].x ) {
					gameScene.getEgg().getEggBody().setLinearVelocity(-5.0f, 5.0f);
					Constants.isInContactOfSurface = false;
				} else if ((eggCenter.x - 0.75f) >= points[0].x) {
					gameScene.getEgg().getEggBody().setLinearVelocity(5.0f, 5.0f);
					Constants.isInContactOfSurface = false;
				}else{
					Constants.isInContactOfSurface = true;
				}
			}
		}

		// Every begin-contact with a body tagged FEATHER adds one. Retagging the feather below
		// stops later contacts with that body from matching and counting again.
		if ((uData1.equals("Egg") && uData2.equals("FEATHER")) || uData2.equals("Egg") && uData1.equals("FEATHER")) {

			Constants.featherCounter++;
			if(audioManager != null && Constants.isSoundOn){
				audioManager.feather.play();
			}			
			// Shows how many feathers are still needed. With 5 required and 3 collected, it shows
			// "2". Once the count passes the requirement, the text is left unchanged, so it never
			// goes negative.
			if (Constants.featherCounter <= Constants.requiredFeather) {
				gameScene.getFeatherCounterText().setText(""+ (Constants.requiredFeather - Constants.featherCounter));
			}
			if (uData1.equalsIgnoreCase("FEATHER")) {
				contact.getFixtureA().getBody().setUserData("FEATHERDESTROYED");												
			} else {				
				contact.getFixtureB().getBody().setUserData("FEATHERDESTROYED");
			}
		} else if ((uData1.equals("Egg") && uData2.equals("Flag")) || uData2.equals("Egg") && uData1.equals("Flag")) {
						
			if(audioManager != null && Constants.isSoundOn){
				audioManager.checkPoint.play();
			}
			// The retag makes later contacts with this flag no longer match "Flag", so the
			// checkpoint sound plays once per flag.
			if (uData1.equalsIgnoreCase("Flag")) {
				contact.getFixtureA().getBody().setUserData("FLAGACHIEVED");
			} else {
				contact.getFixtureB().getBody().setUserData("FLAGACHIEVED");
			}
		}else if ((uData1.equals("Egg") && uData2.equals("MileStone")) || uData2.equals("Egg") && uData1.equals("MileStone")) {
			
			if (uData1.equalsIgnoreCase("MileStone")) {
				contact.getFixtureA().getBody().setUserData("mileStoneAchieved");
			} else {
				contact.getFixtureB().getBody().setUserData("mileStoneAchieved");
			}
			// Reaching the milestone resets the saved checkpoint to 0,0. GameOverScene recentres
			// the camera there on reload.
			Constants.flagAchievedX = 0;
			Constants.flagAchievedY = 0;
			System.out.println("feather counter : "+ Constants.featherCounter);
			System.out.println("required feather :" + Constants.requiredFeather);
			// GameOverScene reads this flag to choose between the success and failure button sets.
			if (Constants.featherCounter >= Constants.requiredFeather) {
				Constants.isLevelCompleteWithRequiredFeatherCollected = true;
			} else {
				Constants.isLevelCompleteWithRequiredFeatherCollected = false;
			}
			gameScene.clearScene();
			mario.setScene(Constants.GAME_OVER_SCENE);
			
		}else if ((uData1.equals("Egg") && uData2.equals("Cactus")) || uData2.equals("Egg") && uData1.equals("Cactus")) {
			if(audioManager != null && Constants.isSoundOn){
				audioManager.cactus.play();
			}
			// Touching a cactus always ends the level as a failure, whatever the feather count.
			Constants.isLevelCompleteWithRequiredFeatherCollected = false;			
			gameScene.clearScene();
			mario.setScene(Constants.GAME_OVER_SCENE);
		}

		if ((uData1.equals("Egg") && uData2.equals("WATER")) || (uData2.equals("Egg") && uData1.equals("WATER"))) {
			// This flag stays true until endContact sees the same egg–water pair separate.
			Constants.isInContactOfWater = true;
		}
		
		
		// A stump touching water is retagged StumpINWATER; endContact changes it back to Stump
		// when they separate.
		if ((uData1.equals("Stump") && uData2.equals("WATER")) || 
			  (uData2.equals("Stump") && uData1.equals("WATER")))
		{
			if(uData1.equalsIgnoreCase("Stump")){
				contact.getFixtureA().getBody().setUserData("StumpINWATER");
			}else{
				contact.getFixtureB().getBody().setUserData("StumpINWATER");
			}						
		}

	}

	@Override
	public void endContact(Contact contact) {

		String uData1 = contact.getFixtureA().getBody().getUserData().toString();
		String uData2 = contact.getFixtureB().getBody().getUserData().toString();

		if ((uData1.equals("Egg") && uData2.equals("WATER")) || (uData2.equals("Egg") && uData1.equals("WATER"))) {
			Constants.isInContactOfWater = false;
		}
		
		// Matches only the retagged name, because the stump's tag was changed on begin contact.
		if ((uData1.equals("StumpINWATER") && uData2.equals("WATER")) || 
		     (uData2.equals("StumpINWATER") && uData1.equals("WATER"))){
			
			if(uData1.equalsIgnoreCase("StumpINWATER")){
				contact.getFixtureA().getBody().setUserData("Stump");
			}else{
				contact.getFixtureB().getBody().setUserData("Stump");	
			}			
		} 
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
		// The egg slides along a side that it walks into, so that a jump there isn't held back. The
		// contacts under it keep their friction, so that it rides a moving wood.
		if (Constants.EGG.equals(contact.getFixtureA().getBody().getUserData())
				|| Constants.EGG.equals(contact.getFixtureB().getBody().getUserData())) {
			// A normal whose x part outweighs its y part marks a side contact. (0.9, 0.1) loses
			// its friction, while (0, 1) from the ground keeps it.
			Vector2 normal = contact.getWorldManifold().getNormal();
			if (Math.abs(normal.x) > Math.abs(normal.y)) {
				contact.setFriction(0);
			}
		}
	}

	/**
	 * No post-solve handling is needed; ContactListener requires the method.
	 */
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}
}
