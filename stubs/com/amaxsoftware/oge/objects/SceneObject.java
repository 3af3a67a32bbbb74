// Stand-in for the engine's scene object: a model placed in a scene, aging from its creation.
package com.amaxsoftware.oge.objects;

import android.opengl.Matrix;
import android.os.SystemClock;

import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.scene.Scene;

public class SceneObject {
	private final Scene scene;
	private final Model model;
	private final float[] modelMatrix=new float[16];
	private final long createdAt=SystemClock.uptimeMillis();

	public SceneObject(Scene scene, Model model) {
		this.scene=scene;
		this.model=model;
		Matrix.setIdentityM(modelMatrix,0);
	}

	public Model getModel() {
		return model;
	}

	public float[] getModelMatrix() {
		return modelMatrix;
	}

	public Scene getScene() {
		return scene;
	}

	/**
	 * Milliseconds since the object was created.
	 */
	public long getLifeTime() {
		return SystemClock.uptimeMillis()-createdAt;
	}
}
