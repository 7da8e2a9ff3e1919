// Stand-in for AndEngine's TexturePackTextureRegionLibrary: a texture pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no lookup by source name, unlike AndEngine's library.
 */
public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> regions = new HashMap<>();

	void put(int id, TexturePackerTextureRegion region) {
		regions.put(id, region);
	}

	public TexturePackerTextureRegion get(int id) {
		return regions.get(id);
	}

	public Map<Integer, TexturePackerTextureRegion> getIDMapping() {
		return regions;
	}
}
