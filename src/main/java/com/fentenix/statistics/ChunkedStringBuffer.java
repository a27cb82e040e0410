/*
 * Collects string chunks from concurrent callers in a lock-free queue with a running total length,
 * then streams them to a Writer through a char array the caller supplies. append and flushTo can
 * run at the same time. flushTo reads the chunks through the queue iterator but does not remove
 * them, so the buffer only empties through clear.
 */
package com.fentenix.statistics;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 分片字符串缓存类
 * 用于并发写入字符串，统一输出到 Writer
 *
 */
public final class ChunkedStringBuffer implements Iterable {

	/**
	 * 字符串分段缓存队列
	 */
	private ConcurrentLinkedQueue strings = null;
	/**
	 * 总长度
	 */
	private AtomicInteger totalLength = null;

	/**
	 * 构造一个新的分片字符串缓存对象
	 */
	public ChunkedStringBuffer() {
		strings = new ConcurrentLinkedQueue();
		totalLength = new AtomicInteger(0);
	}

	/**
	 * 获取当前缓存字符串总长度
	 * @return 总长度
	 */
	public final int getLength() {
		return totalLength.get();
	}

	/**
	 * 缓存分片字符串，调整总长度
	 * @param value 分片字符串
	 * @return 当前队列总长度
	 */
	public final int append(String value) {
		// A null value throws here, before anything is queued. The length is added after the chunk
		// is queued, so getLength can briefly lag the queue.
		int l = value.length();
		strings.add(value);
		return totalLength.addAndGet(l);
	}

	/**
	 * 将分片字符串输出到 Writer
	 * @param writer Writer 对象
	 * @param charBuf 字符缓冲区
	 * @throws IOException 输出时写入流出错
	 */
	public final void flushTo(Writer writer, char[] charBuf)
			throws IOException {
		if ((writer == null) || (charBuf == null) || (charBuf.length == 0))
			return;

		// Packs chunks into charBuf and writes it only when full. For example, with a 4-char
		// buffer and chunks "abc" and "defgh", "abc" leaves 1 free slot. Then "d" fills it and
		// "abcd" is written, "efgh" fills the buffer again and is written, and nothing is left for
		// the final write.
		int bufferSize = charBuf.length;
		int restSize = bufferSize;
		int bufferConsumed = 0;
		try {
			Iterator iter = iterator();
			while (iter.hasNext()) {
				String stringChunk = (String) iter.next();
				int chunkRest = stringChunk.length();
				int chunkConsumed = 0;
				while (chunkRest > 0) {
					int consumeSize;
					if (restSize > chunkRest) {
						consumeSize = chunkRest;
					} else {
						consumeSize = restSize;
					}

					stringChunk.getChars(chunkConsumed, chunkConsumed
							+ consumeSize, charBuf, bufferConsumed);
					restSize -= consumeSize;
					chunkRest -= consumeSize;
					// 推进分片内的读取位置
					chunkConsumed += consumeSize;
					if (restSize == 0) {
						// 写入缓冲区
						writer.write(charBuf, 0, bufferSize);
						// 重置缓冲区
						bufferConsumed = 0;
						restSize = bufferSize;
					} else {
						bufferConsumed += consumeSize;
					}
				}
			}

			// Writes the partly filled remainder after all chunks are copied.
			if (bufferConsumed > 0) {
				writer.write(charBuf, 0, bufferConsumed);
			}
			writer.flush();
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	/**
	 * 清空队列，重置总长度
	 */
	public final void clear() {
		strings.clear();
		totalLength.set(0);
	}

	/**
	 * 返回字符串队列的迭代器
	 * @return 迭代器 Iterator 实例
	 */
	@Override
	public final Iterator iterator() {
		return strings.iterator();
	}
}
