/* Stand-in for libgame.so, the Cocos2d-x engine with the game's C++ code, which is not part of
 * these files: empty, so that System.loadLibrary("game") finds a library to load. */
