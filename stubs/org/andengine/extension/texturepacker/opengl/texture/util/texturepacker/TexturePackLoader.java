/*
 * Stand-in for the AndEngine TexturePacker extension's loader: parses a pack's XML from the assets,
 * <texture file width height> holding <textureregion id x y width height>, and checks that the
 * pack's image is there. No pixels are loaded.
 */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TexturePackLoader {
	private final TextureManager textureManager;
	private final String assetBasePath;

	public TexturePackLoader(TextureManager textureManager, String assetBasePath) {
		this.textureManager = textureManager;
		this.assetBasePath = assetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager assetManager, String assetPath) throws Exception {
		Element texture;
		try (InputStream in = assetManager.open(assetBasePath + assetPath)) {
			texture = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		}
		// Only opens and closes the image to check it exists, while the real loader decodes its
		// pixels into the pack's texture.
		assetManager.open(assetBasePath + texture.getAttribute("file")).close();
		// The options are fixed to BILINEAR in this stub, whereas the real loader takes filter and
		// wrap settings from the XML.
		Texture packTexture = new Texture(textureManager, Integer.parseInt(texture.getAttribute("width")),
				Integer.parseInt(texture.getAttribute("height")), TextureOptions.BILINEAR);
		TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		NodeList regions = texture.getElementsByTagName("textureregion");
		for (int i = 0; i < regions.getLength(); i++) {
			Element region = (Element) regions.item(i);
			int id = Integer.parseInt(region.getAttribute("id"));
			library.put(id, new TexturePackerTextureRegion(packTexture, id, Float.parseFloat(region.getAttribute("x")),
					Float.parseFloat(region.getAttribute("y")), Float.parseFloat(region.getAttribute("width")),
					Float.parseFloat(region.getAttribute("height"))));
		}
		return new TexturePack(packTexture, library);
	}
}
