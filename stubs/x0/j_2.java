// Stand-in for the engine's ShaderProgramLoader (obfuscated name x0.j_2): loads a shader program
// registered under its fragment file; the parameter's a names the vertex file (else the fragment
// path with ".vert" in place of its extension).
package x0;

public class j_2 {
    /** ShaderProgramLoader.ShaderProgramParameter */
    public static class a_2 {
        /** The vertex shader file. */
        public String a;
    }

    public P0.i_2 load(v0.b_2 files, String fragmentFile, a_2 parameter) {
        String vertexFile = parameter != null && parameter.a != null ? parameter.a
                : fragmentFile.replaceFirst("\\.[^./]*$", "") + ".vert";
        return new P0.i_2(files.internal(vertexFile).readString(), files.internal(fragmentFile).readString());
    }
}
