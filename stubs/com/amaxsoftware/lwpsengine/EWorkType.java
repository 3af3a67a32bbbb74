// Stand-in for the engine's work types.
package com.amaxsoftware.lwpsengine;

public enum EWorkType {
	PRO
}
