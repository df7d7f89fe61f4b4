import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

public class WDDP_utils
{
	/**
	 * Reads the next four bytes as a big-endian int, as DataOutputStream wrote it; missing bytes
	 * count as zero.
	 */
	public static int getInteger(ByteArrayInputStream bis)
	{
		return ByteBuffer.wrap(getByteArray(bis, 4)).getInt();
	}

	/**
	 * Reads the next len bytes; missing bytes count as zero.
	 */
	public static byte[] getByteArray(ByteArrayInputStream bis, int len)
	{
		byte[] data = new byte[len];
		bis.read(data, 0, len);
		return data;
	}

	/**
	 * Encodes the credentials in place, the encoding the devices read. Applied twice it gives the
	 * original bytes back.
	 */
	public static void encryptString(byte[] data)
	{
		for(int i = 0; i < data.length; i++)
			data[i] ^= 0x5A;
	}
}
