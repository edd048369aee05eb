#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_alpha;
uniform vec2 u_pos;
uniform float u_dial_diameter;
uniform vec2 u_center;

// The aura around the letter wheel: the texture in the vertex colour, fading out from the dial's
// rim (u_dial_diameter around u_center, moved by u_pos) and scaled by u_alpha.
void main() {
    vec4 color = texture2D(u_texture, v_texCoords) * v_color;
    float distance = length(v_texCoords - u_center - u_pos);
    float rim = u_dial_diameter * 0.5;
    float fade = 1.0 - smoothstep(rim, rim * 1.5, distance);
    gl_FragColor = vec4(color.rgb, color.a * fade * u_alpha);
}
