// Stand-in for vivo push (not the push service): the callback type turnOnPush answers through.
package com.vivo.push;

public interface IPushActionListener {

	void onStateChanged(int state);
}
