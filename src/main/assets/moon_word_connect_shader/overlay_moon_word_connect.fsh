#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;

// A plain textured overlay in the vertex colour.
void main() {
    gl_FragColor = texture2D(u_texture, v_texCoords) * v_color;
}
