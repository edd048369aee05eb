// Stand-in for the engine's ShaderProgramLoader: loads a shader program
// registered under its fragment file; the parameter's vertexFile names the vertex file (else the fragment
// path with ".vert" in place of its extension).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.Files;

public class ShaderProgramLoader {
    /** ShaderProgramLoader.ShaderProgramParameter */
    public static class ShaderProgramParameter {
        /** The vertex shader file. */
        public String vertexFile;
    }

    public ShaderProgram load(Files files, String fragmentFile, ShaderProgramParameter parameter) {
        String vertexFile = parameter != null && parameter.vertexFile != null ? parameter.vertexFile
                : fragmentFile.replaceFirst("\\.[^./]*$", "") + ".vert";
        return new ShaderProgram(files.internal(vertexFile).readString(), files.internal(fragmentFile).readString());
    }
}
