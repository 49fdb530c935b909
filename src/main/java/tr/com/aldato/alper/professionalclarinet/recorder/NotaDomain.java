package tr.com.aldato.alper.professionalclarinet.recorder;

/**
 * One recorded key press: the key's index, whether it is a natural or a sharp key, and the
 * record counter's tick when it was pressed.
 */
public class NotaDomain {
	private int nota;
	private boolean normal;
	/**
	 * A tick of the record counter; 1000 ms of running adds 100 ticks.
	 */
	private long time;

	public int getNota() {
		return nota;
	}

	public void setNota(int nota) {
		this.nota = nota;
	}

	public boolean isNormal() {
		return normal;
	}

	public void setNormal(boolean normal) {
		this.normal = normal;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
