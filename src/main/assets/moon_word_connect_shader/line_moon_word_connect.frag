#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;

// The line between selected letters: its vertex colour.
void main() {
    gl_FragColor = v_color;
}
