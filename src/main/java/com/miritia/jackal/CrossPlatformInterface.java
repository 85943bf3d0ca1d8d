package com.miritia.jackal;

import com.miritia.jackal.hopthoai.CrossCallback;

/**
 * Rewarded video ads: plays one and reports through the callback's complete, error or cancelled.
 */
public interface CrossPlatformInterface {
	void create(CrossCallback callback);
}
