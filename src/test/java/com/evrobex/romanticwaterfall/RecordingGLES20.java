package com.evrobex.romanticwaterfall;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what the drawers hand to GL: the float uniforms set and the vertices drawn.
 */
@Implements(GLES20.class)
public class RecordingGLES20 {
	/**
	 * The GLES20 shadow methods are static, so what they record is kept in static fields.
	 */
	static final List<Float> floatUniforms=new ArrayList<Float>();
	static int drawnVertices;

	@Implementation
	protected static void glUniform1f(int location, float value) {
		floatUniforms.add(value);
	}

	@Implementation
	protected static void glDrawArrays(int mode, int first, int count) {
		// Adds vertices rather than calls, so one triangle drawn adds 3.
		drawnVertices+=count;
	}
}
