/*
 * Draws a textured sprite that fades as its life time grows. The shader program is compiled when
 * the field initializes and its uniform locations are looked up in the constructor, so an instance
 * must be created while a GL context is current. draw then sets up the attributes, uniforms and
 * texture for one object, issues the triangles and disables the attributes again.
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

public class SmokeDrawer implements IDrawer {

	/**
	 * These fixed indexes serve as the attribute locations in draw and follow the order of names
	 * given to makeProgram.
	 */
	private final int mAPosition = 0;
	private final int mATextureCoords = 1;

	private final String vertexShaderCode =
			"precision highp float;" +
					"attribute vec4 a_position;" +
					"attribute vec2 a_textureCoord;" +
					"uniform mat4 u_MVP_Matrix;" +
					"varying vec2 v_textureCoord;" +
					"void main() {"+
					"  v_textureCoord=a_textureCoord;" +
					"  gl_Position = u_MVP_Matrix * a_position;"+
					"}";

	// Fades the sprite out as its life time grows
	private final String fragmentShaderCode =
			"precision highp float;" +
					"uniform sampler2D texture;" +
					"uniform float lifeTime;" +
					"varying vec2 v_textureCoord;" +
					"void main() {"+
					"  vec4 baseColor = texture2D(texture, v_textureCoord);"+
					"  gl_FragColor = baseColor * (vec4(1.0, 1.0, 1.0, 0.75)-lifeTime/3.0);"+
					"}";

	/**
	 * Built during field initialization, before the constructor queries uniform locations from it.
	 */
	private int mProgram = GLESUitls.makeProgram(vertexShaderCode,fragmentShaderCode,new String[]{"a_position","a_textureCoord"});

	private int mMVPMatrixHandle;

	private int mTextureHandle;

	private int mLifeTimeHandle;

	public SmokeDrawer() {
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
		mLifeTimeHandle = GLES20.glGetUniformLocation(mProgram, "lifeTime");
	}

	@Override
	public void draw(SceneObject object) {
		Model model = object.getModel();
		float[] modelMatrix = object.getModelMatrix();
		float[] projectionMatrix=object.getScene().getProjectionMatrix();
		// Model, view and projection are combined on the CPU each frame, so the shader does a
		// single matrix multiply.
		float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(modelMatrix, object.getScene().getViewMatrix(), projectionMatrix);
		GLES20.glUseProgram(mProgram);
		GLES20.glEnableVertexAttribArray(mAPosition);
		// A stride of 12 bytes is 3 floats of 4 bytes per vertex.
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());
		GLES20.glEnableVertexAttribArray(mATextureCoords);
		// A stride of 8 bytes is 2 floats per vertex.
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The object must be a Sprite, otherwise this cast throws.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)object).getTexture());
		GLES20.glUniform1i(mTextureHandle, 0);
		// The life time is divided by 1000, so a value of 1500 reaches the shader as 1.5.
		GLES20.glUniform1f(mLifeTimeHandle, object.getLifeTime()/1000f);
		// The vertex count is three per triangle, for example 2 triangles give 6 vertices.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
		// Both arrays are disabled again so later draws with other programs start from a clean
		// attribute state.
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
	}

	@Override
	public void init(Context context, OGEContext oge,
                     Parameters parameters) {
	}
}
