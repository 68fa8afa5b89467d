/*
 * Encodes a string as an Aztec barcode matrix, and separately returns a value chosen by the
 * constructor's mode. encode extends a set of encoder states byte by byte and prunes them with
 * simplifyStates. It then walks the cheapest state's token chain into bits and picks the smallest
 * symbol that holds them with check words. The bits are laid in layers around a bullseye and mode
 * message, and the result is scaled into the requested size. The only field is mode, which only
 * resolveValue reads.
 */
package app.util3

import app.measurement.Color
import app.measurement.ServiceConstants
import aztec.Encoder
import aztec.HighLevelEncoder
import aztec.State
import aztec.StateComparator
import aztec.Token
import barcode2.BarcodeFormat
import barcode2.Writer
import barcodecommon.BitArray
import barcodecommon.BitMatrix
import com.google.android.gms.internal.measurement.hd_2
import com.google.android.gms.internal.measurement.jb_2
import com.google.android.gms.internal.measurement.sa_2
import com.google.android.gms.internal.measurement.uc_2
import java.util.Collections
import java.util.LinkedList
import mathutil.FormatHelper
import naming.PackageStripper

class AztecWriter(
	val mode: Int,
) : PackageStripper, Color,
	Writer {
	/**
	 * Keeps the text after the last period, so "a.b.C" gives "C"; a string with no period is
	 * returned unchanged.
	 */
	override fun stripPackageName(classStr: String): String {
		val lastPeriodPos = classStr.lastIndexOf(".")
		return if (lastPeriodPos >= 0) classStr.substring(lastPeriodPos + 1) else classStr
	}

	override fun encode(
		contents: String,
		format: BarcodeFormat,
		width: Int,
		height: Int,
	): BitMatrix {
		if (format != BarcodeFormat.AZTEC) {
			throw IllegalArgumentException(
				("Can only encode AZTEC, but got " +
						format)
			)
		}
		// ISO-8859-1 turns each character into one byte; characters outside that set do not
		// round-trip.
		val encoder = HighLevelEncoder(contents.toByteArray(charset = Charsets.ISO_8859_1), null)
		var states: Collection<State> = listOf(State.INITIAL_STATE)
		val text: ByteArray = encoder.text
		var index = 0
		// Each pass extends every live state by the byte at index. A pair code consumes two bytes,
		// which is why that branch adds an extra increment.
		while (index < text.size) {
			val nextChar: Int = if (index + 1 < text.size) text[index + 1].toInt() else 0
			// Two-byte punctuation pairs (CR LF, ". ", ", ", ": ") get a single code.
			val pairCode: Int = when (text[index].toInt()) {
				13 -> if (nextChar == 10) 2 else 0
				46 -> if (nextChar == 32) 3 else 0
				44 -> if (nextChar == 32) 4 else 0
				58 -> if (nextChar == 32) 5 else 0
				else -> 0
			}
			// For a pair, each state may latch or shift to mode 4 with the pair code, and for
			// codes 3 and 4 it may also go through mode 2. A state already in binary shift may
			// instead take both bytes raw.
			if (pairCode > 0) {
				val result = LinkedList<State>()
				for (state in states) {
					val stateNoBinary = state.endBinaryShift(index)
					result.add(stateNoBinary.latchAndAppend(4, pairCode))
					if (state.mode != 4) {
						result.add(stateNoBinary.shiftAndAppend(4, pairCode))
					}
					if (pairCode == 3 || pairCode == 4) {
						result.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
					}
					if (state.binaryShiftByteCount > 0) {
						result.add(state.addBinaryShiftChar(index).addBinaryShiftChar(index + 1))
					}
				}
				states = HighLevelEncoder.simplifyStates(result)
				index++
			} else {
				val result = LinkedList<State>()
				for (state in states) {
					val ch = text[index].toInt() and 0xff
					// A byte the current mode already encodes is only latched into the current
					// mode or mode 2. Otherwise every mode that holds the byte is tried by latch,
					// and by shift where SHIFT_TABLE allows it.
					val charInCurrentTable = HighLevelEncoder.CHAR_MAP[state.mode][ch] > 0
					var stateNoBinary: State? = null
					for (targetMode in 0..4) {
						val charInMode = HighLevelEncoder.CHAR_MAP[targetMode][ch]
						if (charInMode > 0) {
							if (stateNoBinary == null) {
								stateNoBinary = state.endBinaryShift(index)
							}
							if (!charInCurrentTable || targetMode == state.mode || targetMode == 2) {
								result.add(stateNoBinary.latchAndAppend(targetMode, charInMode))
							}
							if (!charInCurrentTable && HighLevelEncoder.SHIFT_TABLE[state.mode][targetMode] >= 0) {
								result.add(stateNoBinary.shiftAndAppend(targetMode, charInMode))
							}
						}
					}
					// Binary shift is the fallback when the current mode cannot encode the byte,
					// and it is extended whenever one is already open.
					if (state.binaryShiftByteCount > 0 || HighLevelEncoder.CHAR_MAP[state.mode][ch] == 0) {
						result.add(state.addBinaryShiftChar(index))
					}
				}
				states = HighLevelEncoder.simplifyStates(result)
			}
			index++
		}
		// Tokens link backward from the last one, so they are collected newest first and appended
		// in reverse to restore input order.
		val minState = Collections.min(states, StateComparator())
		val symbols = ArrayList<Token>()
		var token: Token? = minState.endBinaryShift(text.size).token
		while (token != null) {
			symbols.add(token)
			token = token.previous
		}
		val bits = BitArray()
		for (i in symbols.size - 1 downTo 0) {
			symbols[i].appendTo(bits, text)
		}

		val bitCount = bits.size
		val eccBits = FormatHelper.mulDivAdd(bitCount, 33, 100, 11)
		val totalSizeBits = bitCount + eccBits
		val wordSizes: IntArray = Encoder.WORD_SIZE
		var stuffedBits: BitArray? = null
		var wordSize = 0
		// Steps 0 to 3 try compact symbols with 1 to 4 layers, and steps 4 to 32 try full symbols
		// with that many layers, so the first fit is the smallest. Step 0 gives (16 + 88) * 1 =
		// 104 bits; step 4 gives (64 + 112) * 4 = 704 bits.
		for (step in 0..32) {
			val compact = step <= 3
			val layers = if (compact) step + 1 else step
			val totalBitsInLayer = (layers * 16 + (if (compact) 88 else 112)) * layers
			if (totalSizeBits <= totalBitsInLayer) {
				// Bit stuffing depends only on word size, so it is redone only when a new layer
				// count changes the word size.
				if (stuffedBits == null || wordSize != wordSizes[layers]) {
					wordSize = wordSizes[layers]
					stuffedBits = Encoder.c(wordSize, bits)
				}
				// Capacity is rounded down to whole words. A compact symbol must also hold at most
				// 64 data words, which is what its 6-bit size field below can store.
				val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
				if ((!compact || stuffedBits.size <= wordSize * 64) && stuffedBits.size + eccBits <= usableBitsInLayers) {
					val messageBits = Encoder.generateCheckWords(stuffedBits, totalBitsInLayer, wordSize)
					val messageSizeInWords = stuffedBits.size / wordSize
					val modeMessage = BitArray()
					val modeMessageBits: BitArray
					// The mode message stores layers minus one and words minus one, then gets
					// check words. Compact uses 2 + 6 bits padded to 28, and full uses 5 + 11 bits
					// padded to 40.
					if (compact) {
						modeMessage.appendBits(layers - 1, 2)
						modeMessage.appendBits(messageSizeInWords - 1, 6)
						modeMessageBits = Encoder.generateCheckWords(modeMessage, 28, 4)
					} else {
						modeMessage.appendBits(layers - 1, 5)
						modeMessage.appendBits(messageSizeInWords - 1, 11)
						modeMessageBits = Encoder.generateCheckWords(modeMessage, 40, 4)
					}
					val baseMatrixSize = layers * 4 + (if (compact) 11 else 14)
					val alignmentMap = IntArray(baseMatrixSize)
					val matrixSize: Int
					if (compact) {
						for (j in 0 until baseMatrixSize) {
							alignmentMap[j] = j
						}
						matrixSize = baseMatrixSize
					} else {
						// Full symbols gain an extra module after every 15 from the center, and
						// alignmentMap converts base coordinates to matrix coordinates. With 4
						// layers, base is 30, origCenter is 15, and matrixSize is (14 / 15) * 2 +
						// 31 = 31.
						val origCenter = baseMatrixSize / 2
						matrixSize = (origCenter - 1) / 15 * 2 + (baseMatrixSize + 1)
						val newCenter = matrixSize / 2
						for (j in 0 until origCenter) {
							val newOffset = j / 15 + j
							alignmentMap[origCenter - j - 1] = newCenter - newOffset - 1
							alignmentMap[origCenter + j] = newOffset + newCenter + 1
						}
					}
					val matrix = BitMatrix(matrixSize, matrixSize)
					var rowOffset = 0
					// Layer 0 is outermost, and each layer uses rowSize * 8 bits, 2 * rowSize per
					// side. A compact 1-layer symbol has rowSize 13, so it takes 104 bits,
					// matching its capacity above.
					for (layer in 0 until layers) {
						val rowSize = (layers - layer) * 4 + (if (compact) 9 else 12)
						for (j in 0 until rowSize) {
							val columnOffset = j * 2
							for (k in 0 until 2) {
								if (messageBits.get(rowOffset + columnOffset + k)) {
									val low = layer * 2
									matrix.set(alignmentMap[low + k], alignmentMap[low + j])
								}
								if (messageBits.get(rowSize * 2 + rowOffset + columnOffset + k)) {
									val low = layer * 2
									matrix.set(alignmentMap[low + j], alignmentMap[baseMatrixSize - 1 - low - k])
								}
								if (messageBits.get(rowSize * 4 + rowOffset + columnOffset + k)) {
									val high = baseMatrixSize - 1 - layer * 2
									matrix.set(alignmentMap[high - k], alignmentMap[high - j])
								}
								if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
									val low = layer * 2
									matrix.set(alignmentMap[baseMatrixSize - 1 - low - j], alignmentMap[low + k])
								}
							}
						}
						rowOffset += rowSize * 8
					}
					val center = matrixSize / 2
					if (compact) {
						// Mode message bits sit on all four sides of the bullseye, 7 per side for
						// compact and 10 for full. In the full case, j / 5 skips one module after
						// the fifth bit of each side.
						for (j in 0 until 7) {
							val offset = center - 3 + j
							if (modeMessageBits.get(j)) {
								matrix.set(offset, center - 5)
							}
							if (modeMessageBits.get(j + 7)) {
								matrix.set(center + 5, offset)
							}
							if (modeMessageBits.get(20 - j)) {
								matrix.set(offset, center + 5)
							}
							if (modeMessageBits.get(27 - j)) {
								matrix.set(center - 5, offset)
							}
						}
					} else {
						for (j in 0 until 10) {
							val offset = j / 5 + (center - 5 + j)
							if (modeMessageBits.get(j)) {
								matrix.set(offset, center - 7)
							}
							if (modeMessageBits.get(j + 10)) {
								matrix.set(center + 7, offset)
							}
							if (modeMessageBits.get(29 - j)) {
								matrix.set(offset, center + 7)
							}
							if (modeMessageBits.get(39 - j)) {
								matrix.set(center - 7, offset)
							}
						}
					}
					if (compact) {
						Encoder.drawBullsEye(matrix, center, 5)
					} else {
						Encoder.drawBullsEye(matrix, center, 7)
						// Reference grid lines every 16 modules from the center.
						var i = 0
						var j = 0
						// Dots on every other module, starting at the center's parity, fill the
						// rows and columns at center ± 0, 16, 32 and so on. Meanwhile i advances
						// by 15 up to half the base size.
						while (i < baseMatrixSize / 2 - 1) {
							var k = center and 1
							while (k < matrixSize) {
								val before = center - j
								matrix.set(before, k)
								val after = center + j
								matrix.set(after, k)
								matrix.set(k, before)
								matrix.set(k, after)
								k += 2
							}
							i += 15
							j += 16
						}
					}
					val inputWidth = matrix.width
					// The output is never smaller than the symbol and is scaled by the largest
					// whole factor that fits both dimensions, then centered. A 15-module symbol in
					// a 100 by 50 request gets factor 3, left padding 27 and top padding 2.
					val outputWidth = maxOf(width, inputWidth)
					val inputHeight = matrix.height
					val outputHeight = maxOf(height, inputHeight)
					val multiple = minOf(outputWidth / inputWidth, outputHeight / inputHeight)
					val leftPadding = (outputWidth - inputWidth * multiple) / 2
					var topPadding = (outputHeight - inputHeight * multiple) / 2
					val output = BitMatrix(outputWidth, outputHeight)
					var inputY = 0
					while (inputY < inputHeight) {
						var outputX = leftPadding
						var inputX = 0
						while (inputX < inputWidth) {
							if (matrix.get(inputX, inputY)) {
								output.setRegion(outputX, topPadding, multiple, multiple)
							}
							inputX++
							outputX += multiple
						}
						inputY++
						topPadding += multiple
					}
					return output
				}
			}
		}
		// Reached when no size up to 32 full layers can hold the data plus its check words.
		throw IllegalArgumentException("Data too large for an Aztec code")
	}

	/**
	 * Modes 4 to 7 each have their own branch; any other mode takes the default branch.
	 */
	override fun resolveValue(): Any? {
		return when (mode) {
			4 -> {
				ServiceConstants.items
				jb_2.z.get().a()
			}

			5 -> {
				ServiceConstants.items
				sa_2.z.get().T().toInt()
			}

			6 -> {
				ServiceConstants.items
				uc_2.z.get().d()
			}

			7 -> {
				ServiceConstants.items
				sa_2.z.get().d()
			}

			else -> {
				ServiceConstants.items
				hd_2.z.get().c()
			}
		}
	}
}
