package app.hashkey.render;

/**
 * 美颜渲染的设备分级: 0 低端, 1 中端, 2 高端 (按 CPU 核数)
 */
public class RenderConfig {

    public static int getDeviceLevel() {
        int cores = Runtime.getRuntime().availableProcessors();
        if (cores >= 8) {
            return 2;
        }
        return cores >= 4 ? 1 : 0;
    }
}
