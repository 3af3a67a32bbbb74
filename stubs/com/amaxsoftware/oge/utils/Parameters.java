// Stand-in for the engine's drawer parameters, handed to IDrawer.init.
package com.amaxsoftware.oge.utils;

public class Parameters {
}
