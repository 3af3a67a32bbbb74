/*
 * Draws a textured sprite whose texture ripples vertically over time. The program and its uniform
 * locations are set up at construction, so a GL context must be current then. draw reduces the
 * object's life time to a bounded value in seconds and passes it to the shader as lifeTime.
 */
package com.evrobex.romanticwaterfall;

import android.content.Context;
import android.opengl.GLES20;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.resources.models.Model;
import com.amaxsoftware.oge.utils.GLESUitls;
import com.amaxsoftware.oge.utils.Matrices;
import com.amaxsoftware.oge.utils.Parameters;

public class WaterDrawer implements IDrawer {

	/**
	 * Fixed attribute indexes used in draw; they follow the order of names given to makeProgram.
	 */
	private final int mAPosition = 0;
	private final int mATextureCoords = 1;

	private final String vertexShaderCode =
			"precision highp float;" +
					"attribute vec4 a_position;" +
					"attribute vec2 a_textureCoord;" +
					"uniform mat4 u_MVP_Matrix;" +
					"varying vec2 v_textureCoord;" +
					"varying vec4 v_pos;" +
					"void main() {"+
					"  v_textureCoord=a_textureCoord;" +
					"  v_pos=a_position;" +
					"  gl_Position = u_MVP_Matrix * a_position;"+
					"}";

	// Ripples the texture vertically over time
	private final String fragmentShaderCode =
			"precision highp float;"+
					"uniform sampler2D texture;"+
					"uniform float lifeTime;" +
					"varying vec2 v_textureCoord;" +
					"varying vec4 v_pos;" +
					"void main() {" +
					"  float time = lifeTime * 3.0;" +
					"\tvec2 uv = v_textureCoord;" +
					"\tfloat modY = ((cos((uv.y*2.0 + (time * 0.04)) * 45.0) * 0.0019) + (cos((uv.y*2.0 + (time * 0.1)) * 10.0) * 0.002)) * (uv.y*2.0-0.4);" +
					"\tuv.y +=  modY* 1.0;" +
					"\tvec4 texColor = texture2D(texture,uv) * (1.0 + modY*30.0);" +
					"\tgl_FragColor = texColor;"+
					"}";

	/**
	 * Built during field initialization, before the constructor reads uniform locations from it.
	 */
	private int mProgram = GLESUitls.makeProgram(vertexShaderCode,fragmentShaderCode,new String[]{"a_position","a_textureCoord"});

	private int mMVPMatrixHandle;

	private int mTextureHandle;

	private int mLifeTimeHandle;

	public WaterDrawer() {
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
		mLifeTimeHandle = GLES20.glGetUniformLocation(mProgram, "lifeTime");
	}

	@Override
	public void draw(SceneObject object) {
		Model model = object.getModel();
		float[] modelMatrix = object.getModelMatrix();
		float[] projectionMatrix=object.getScene().getProjectionMatrix();
		// The full MVP matrix is computed here per object.
		float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(modelMatrix, object.getScene().getViewMatrix(), projectionMatrix);
		GLES20.glUseProgram(mProgram);
		GLES20.glEnableVertexAttribArray(mAPosition);
		// The stride is 12 bytes, 3 floats per position.
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());
		GLES20.glEnableVertexAttribArray(mATextureCoords);
		// The stride is 8 bytes, 2 floats per texture coordinate.
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The object must be a Sprite for this cast.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)object).getTexture());
		GLES20.glUniform1i(mTextureHandle, 0);
		// Wrap at one day to keep float precision
		float lt=object.getLifeTime()%86400000;
		// Converted to seconds: a life time of 90,061,000 wraps to 3,661,000 and becomes 3661.0.
		lt= lt/1000;
		GLES20.glUniform1f(mLifeTimeHandle, lt);
		// Three vertices per triangle.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
		// Attributes are disabled after drawing so the next drawer's setup is unaffected.
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
	}

	@Override
	public void init(Context context, OGEContext oge,
                     Parameters parameters) {
	}
}
