// Stand-in for the engine's drawer interface: a scene names a drawer for its objects.
package com.amaxsoftware.oge.objects;

import android.content.Context;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.utils.Parameters;

public interface IDrawer {
	void draw(SceneObject object);

	void init(Context context, OGEContext oge, Parameters parameters);
}
