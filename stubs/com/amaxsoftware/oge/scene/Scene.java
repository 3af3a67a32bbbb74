// Stand-in for the engine's scene: its projection and view matrices.
package com.amaxsoftware.oge.scene;

import android.opengl.Matrix;

public class Scene {
	private final float[] projectionMatrix=new float[16];
	private final float[] viewMatrix=new float[16];

	public Scene() {
		Matrix.setIdentityM(projectionMatrix,0);
		Matrix.setIdentityM(viewMatrix,0);
	}

	public float[] getProjectionMatrix() {
		return projectionMatrix;
	}

	public float[] getViewMatrix() {
		return viewMatrix;
	}
}
