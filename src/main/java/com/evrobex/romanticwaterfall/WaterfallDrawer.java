/*
 * Draws a textured sprite with no time-based effect, using a shader that only samples the texture
 * at mediump precision. The program is compiled during field initialization and the constructor
 * looks up its two uniform locations, so an instance must be created while a GL context is
 * current. draw binds the object's buffers, matrix and texture, issues its triangles, then
 * disables the attributes; init does nothing.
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

public class WaterfallDrawer implements IDrawer {

	/**
	 * These indexes serve as attribute locations in draw and follow the name order given to
	 * makeProgram.
	 */
	private final int mAPosition=0;
	private final int mATextureCoords=1;

	private final String vertexShaderCode =
			"precision mediump float;" +
					"attribute vec4 a_position;" +
					"attribute vec2 a_textureCoord;" +
					"uniform mat4 u_MVP_Matrix;" +
					"varying vec2 v_textureCoord;" +
					"void main() {"+
					"  v_textureCoord=a_textureCoord;" +
					"  gl_Position = u_MVP_Matrix * a_position;"+
					"}";

	private final String fragmentShaderCode =
			"precision mediump float;" +
					"uniform sampler2D texture;" +
					"varying vec2 v_textureCoord;" +
					"void main() {"+
					"  vec4 baseColor = texture2D(texture, v_textureCoord);"+
					"  gl_FragColor = baseColor;"+
					"}";

	/**
	 * Compiled when the field initializes, before the constructor looks up uniforms.
	 */
	private int mProgram = GLESUitls.makeProgram(vertexShaderCode,fragmentShaderCode,new String[]{"a_position","a_textureCoord"});

	private int mMVPMatrixHandle;

	private int mTextureHandle;

	/**
	 * Only the matrix and texture uniforms exist; this shader has no lifeTime.
	 */
	public WaterfallDrawer() {
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
	}

	@Override
	public void draw(SceneObject object) {
		Model model = object.getModel();
		float[] modelMatrix = object.getModelMatrix();
		float[] projectionMatrix=object.getScene().getProjectionMatrix();
		// Model, view and projection are combined into one matrix for the vertex shader.
		float[] modelViewProjectionMatrix = Matrices.getModelViewProjectionMatrix(modelMatrix, object.getScene().getViewMatrix(), projectionMatrix);
		GLES20.glUseProgram(mProgram);
		GLES20.glEnableVertexAttribArray(mAPosition);
		// A stride of 12 bytes is 3 floats per position.
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 12, model.getVertexBuffer());
		GLES20.glEnableVertexAttribArray(mATextureCoords);
		// A stride of 8 bytes is 2 floats per texture coordinate.
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 8, model.getTextureCoordsBuffer());
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, modelViewProjectionMatrix, 0);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The object must be a Sprite; texture unit 0 matches the sampler value set next.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite)object).getTexture());
		GLES20.glUniform1i(mTextureHandle, 0);
		// Three vertices per triangle.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, model.getTrianglesCount() * 3);
		// Disabling both arrays keeps later draws from reading these buffers.
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
	}

	/**
	 * No per-scene setup is needed, because everything is prepared at construction.
	 */
	@Override
	public void init(Context context, OGEContext oge,
                     Parameters parameters) {
	}
}
