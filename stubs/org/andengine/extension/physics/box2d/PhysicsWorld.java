// Stand-in for AndEngine (GLES2): libgdx Box2D world as an update handler. No GL, no drawing, no sound device.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;
import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	static {
		Box2D.init();
	}

	private final World mWorld;
	private final int mVelocityIterations, mPositionIterations;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<>();

	public PhysicsWorld(Vector2 pGravity, boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = 8;
		mPositionIterations = 8;
	}

	@Override
	public void onUpdate(float pSeconds) {
		mWorld.step(pSeconds, mVelocityIterations, mPositionIterations);
		for (PhysicsConnector c : mPhysicsConnectors.toArray(new PhysicsConnector[0])) c.onUpdate(pSeconds);
	}

	public void reset() {}
	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) { mPhysicsConnectors.add(pPhysicsConnector); }
	public Body createBody(BodyDef pBodyDef) { return mWorld.createBody(pBodyDef); }
	public void destroyBody(Body pBody) { mWorld.destroyBody(pBody); }
	public Joint createJoint(JointDef pJointDef) { return mWorld.createJoint(pJointDef); }
	public void setContactListener(ContactListener pContactListener) { mWorld.setContactListener(pContactListener); }
	public Array<Contact> getContactList() { return mWorld.getContactList(); }
}
